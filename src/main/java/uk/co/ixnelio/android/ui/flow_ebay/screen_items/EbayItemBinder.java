/*
 * Tells a LeastAdapter how an EbayItem becomes a list row: which layout to inflate, which holder
 * class to create and which item class it handles. onBindViewHolder copies the photo, title,
 * buyer, date and price into the holder's views and shows exactly one of the selected or
 * unselected icons. After every bind it reports the position to an optional Listener, which the
 * items screen uses to decide when to ask for more items.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rafakob.drawme.DrawMeFrameLayout;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.util.Pic;

public class EbayItemBinder extends Binder<EbayItemBinder.Holder, EbayItem> {
    private Listener listener;

    public EbayItemBinder(Context context) {
        super(context);
    }

    @Override public int getLayoutId() {
        return R.layout.list_item_ebay;
    }

    @Override public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override public Class<EbayItem> getItemClass() {
        return EbayItem.class;
    }

    @Override public void onBindViewHolder(Holder holder, EbayItem item, int position) {
        Pic.loadShipmentImage(holder.imgPhoto, item.getPhoto());
        // The two icons use opposite conditions, so a selected item shows imgSelected and hides
        // imgUnselected, and an unselected item does the reverse; GONE also removes the hidden
        // icon from layout.
        holder.imgSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.imgUnselected.setVisibility(!item.isSelected() ? View.VISIBLE : View.GONE);
        holder.txtTitle.setText(item.getTitle());
        holder.txtLine1.setText(item.getBuyer());
        holder.txtLine2.setText(item.getDate());
        holder.txtLine3.setText(item.getPrice());
        // This runs on every bind, including rebinds after notifyItemChanged, so the listener can
        // see the same position more than once; when no listener is set, nothing is reported.
        if (listener != null) listener.onAdapterPosition(position);
    }

    //////
    // holder & listener
    //////

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.imgSelected) ImageView imgSelected;
        @BindView(R.id.imgUnselected) ImageView imgUnselected;
        @BindView(R.id.imgFrameContainer) DrawMeFrameLayout imgFrameContainer;
        @BindView(R.id.imgPhoto) ImageView imgPhoto;
        @BindView(R.id.txtTitle) TextView txtTitle;
        @BindView(R.id.txtLine1) TextView txtLine1;
        @BindView(R.id.txtLine2) TextView txtLine2;
        @BindView(R.id.txtLine3) TextView txtLine3;

        public Holder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row view, so every id above must exist
            // in list_item_ebay or the binding fails.
            ButterKnife.bind(this, view);
        }
    }

    public interface Listener {
        void onAdapterPosition(int position);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
