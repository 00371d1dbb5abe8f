// Stand-in for Least (io.c0nnector.github.least), a RecyclerView adapter library: the base of the binders' holders.
package io.c0nnector.github.least;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
