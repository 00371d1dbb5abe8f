// Stand-in for DrawMe (com.rafakob.drawme), views styled from XML attributes: here a plain Button.
package com.rafakob.drawme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class DrawMeButton extends Button {

    public DrawMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
