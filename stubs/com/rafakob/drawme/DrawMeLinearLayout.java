// Stand-in for DrawMe (com.rafakob.drawme), views styled from XML attributes: here a plain LinearLayout.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DrawMeLinearLayout extends LinearLayout {

    public DrawMeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
