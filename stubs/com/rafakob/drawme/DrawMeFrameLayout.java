// Stand-in for DrawMe (com.rafakob.drawme), views styled from XML attributes: here a plain FrameLayout.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawMeFrameLayout extends FrameLayout {

    public DrawMeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
