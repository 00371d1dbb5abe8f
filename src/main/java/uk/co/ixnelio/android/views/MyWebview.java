/*
 * Subclasses AdvancedWebView only to add the two-argument constructor that layout inflation calls,
 * with no behaviour of its own.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.util.AttributeSet;

import im.delight.android.webview.AdvancedWebView;

public class MyWebview extends AdvancedWebView {

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
