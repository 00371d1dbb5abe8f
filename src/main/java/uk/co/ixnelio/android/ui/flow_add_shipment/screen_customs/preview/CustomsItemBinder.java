/*
 * Turns Customsitem objects into list rows and reports taps on them. It gives the list library the
 * row layout, the Holder class and the item class. onBindViewHolder fills each Holder with the
 * item description and a formatted quantity-and-price line, and wires delete and row taps to an
 * optional Listener. Holder binds its views in its constructor and hands the delete label's width
 * and its main container to the swipe base class.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.util.Constants;
import uk.co.ixnelio.android.views.BaseSwipeViewholder;

public class CustomsItemBinder extends Binder<CustomsItemBinder.Holder, Customsitem> {
    /**
     * May stay null. The click handlers read it at click time, so a listener set after rows were
     * bound is still called.
     */
    private Listener listener;

    @Override
    public int getLayoutId() {
        return R.layout.list_item_customs_wrapper;
    }

    @Override
    public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override
    public Class<Customsitem> getItemClass() {
        return Customsitem.class;
    }

    public CustomsItemBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Holder holder, Customsitem item, int position) {
        holder.txtTitle.setText(item.getDescription());
        holder.txtSubtitle.setText(generateDescription(item.getQuantity(), item.getValue()));
        // The handlers capture this bind's item and position. When a row is reused, rebinding
        // replaces both click listeners, so taps report the current item.
        holder.txtDelete.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onItemDeleteClick(item, position);
            }
        });
        // The holder is passed along with the item, so the listener can act on that row's views.
        holder.containerCover.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onItemClick(item, position, holder);
            }
        });
    }

    private String generateDescription(int quantity, double value) {
        // The resource string must take an integer, the currency symbol and a double, in that
        // order; a placeholder of the wrong type makes String.format throw.
        return String.format(this.context.getResources().getString(R.string.description_customs_item_quantity_and_price), quantity, Constants.getCurrencySymbol(), value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(Customsitem customsitem, int position, Holder holder);

        void onItemDeleteClick(Customsitem customsitem, int position);
    }

    public static class Holder extends BaseSwipeViewholder {
        @BindView(R.id.containerCover)
        LinearLayout containerCover;
        @BindView(R.id.containerDelete)
        LinearLayout containerDelete;
        @BindView(R.id.mainContainer)
        ViewGroup mainContainer;
        @BindView(R.id.txtDelete)
        TextView txtDelete;
        @BindView(R.id.txtSubtitle)
        TextView txtSubtitle;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.vRemoveMeSomeDay)
        TextView vRemoveMeSomeDay;

        public Holder(View itemView) {
            super(itemView);
            // Views are bound here so every field is set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public float getActionWidth() {
            // getWidth returns 0 until the delete label has been laid out.
            return this.txtDelete.getWidth();
        }

        @Override
        public ViewGroup getMainContainer() {
            return this.mainContainer;
        }
    }
}
