// Stand-in for Least (io.c0nnector.github.least): a click on a whole row of a binder.
package io.c0nnector.github.least;

public interface ListItemListener<VH extends BaseViewHolder, I> {

    void onListItemClick(VH holder, I item, int position);
}
