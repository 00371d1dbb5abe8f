/*
 * Abstract list view holder base that adds swipe Extension support and makes each subclass expose
 * its main container view.
 */
package uk.co.ixnelio.android.views;

import android.view.View;
import android.view.ViewGroup;

import com.loopeer.itemtouchhelperextension.Extension;

import io.c0nnector.github.least.BaseViewHolder;

public abstract class BaseSwipeViewholder extends BaseViewHolder implements Extension {

    public BaseSwipeViewholder(View itemView) {
        super(itemView);
    }

    public abstract ViewGroup getMainContainer();
}
