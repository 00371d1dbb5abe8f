// Stand-in for SquareCamera (com.desmond.squarecamera): the view showing the taken picture.
package com.desmond.squarecamera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Not measured square, unlike the library's view.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
