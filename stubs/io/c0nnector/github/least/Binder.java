// Stand-in for Least (io.c0nnector.github.least): a binder makes and fills the rows of one item class.
package io.c0nnector.github.least;

import android.content.Context;

public abstract class Binder<VH extends BaseViewHolder, I> {

    protected Context context;
    ListItemListener<VH, I> listItemListener;

    public Binder() {
    }

    public Binder(Context context) {
        this.context = context;
    }

    public abstract void onBindViewHolder(VH holder, I item, int position);

    public abstract int getLayoutId();

    public abstract Class<VH> getViewHolderClass();

    public abstract Class<I> getItemClass();

    public Binder setListItemClickListener(ListItemListener<VH, I> listener) {
        this.listItemListener = listener;
        return this;
    }
}
