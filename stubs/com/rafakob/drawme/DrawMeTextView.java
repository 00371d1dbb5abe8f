// Stand-in for DrawMe (com.rafakob.drawme), views styled from XML attributes: here a plain TextView.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawMeTextView extends TextView {

    public DrawMeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
