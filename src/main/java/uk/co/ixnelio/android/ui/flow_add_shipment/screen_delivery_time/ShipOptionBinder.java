/*
 * Fills one row of a shipping-option list from a Shipoption item. The Holder binds its four views
 * when it is constructed, and onBindViewHolder then writes the item's two text lines and its cost,
 * loads an icon with Picasso and colours the texts by selection state. getLayoutId,
 * getViewHolderClass and getItemClass tell the Binder base class which layout, holder and item
 * type this binder serves.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipoption;
import uk.co.ixnelio.android.util.UtilScreen;

public class ShipOptionBinder extends Binder<ShipOptionBinder.Holder, Shipoption> {

    public ShipOptionBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Holder holder, Shipoption item, int position) {
        holder.txtTitle.setText(item.getLine1());
        holder.txtSubtitle.setText(item.getLine2());

        // The currency-symbol form is used only when the item reports an estimated cost; otherwise
        // the plain getEstimatedCost value is shown.
        String cost = item.hasEstimatedCost() ?
                item.getEstimatedCostWithCurrencySymbol() : item.getEstimatedCost();
        holder.txtCost.setText(cost);

        // Both branches set the icon and all three text colours, because holders are reused across
        // items and skipping either would leave the previous item's look.
        if (item.isSelected()) {
            loadImage(item.getIconSelected(), holder.imgIcon);

            // Selected rows show all three texts in the app's primary colour, read from resources
            // on each bind.
            int primaryColor = context.getResources().getColor(R.color.colorPrimary);
            holder.txtTitle.setTextColor(primaryColor);
            holder.txtSubtitle.setTextColor(primaryColor);
            holder.txtCost.setTextColor(primaryColor);
        } else {
            loadImage(item.getIcon(), holder.imgIcon);

            holder.txtTitle.setTextColor(Color.BLACK);
            holder.txtSubtitle.setTextColor(Color.BLACK);
            holder.txtCost.setTextColor(Color.BLACK);
        }
    }

    private void loadImage(String url, ImageView imgIcon) {
        // Picasso resizes the image to a square of the pixel size that UtilScreen.dpToPixel gives
        // for 50, so the bitmap fits the icon whatever the source size.
        int size = UtilScreen.dpToPixel(50);

        Picasso.with(context)
                .load(url)
                .resize(size, size)
                .into(imgIcon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_shipment_option;
    }

    @Override
    public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override
    public Class<Shipoption> getItemClass() {
        return Shipoption.class;
    }


    public static class Holder extends BaseViewHolder {

        @BindView(R.id.txtCost) TextView txtCost;
        @BindView(R.id.imgIcon) ImageView imgIcon;
        @BindView(R.id.txtTitle) TextView txtTitle;
        @BindView(R.id.txtSubtitle) TextView txtSubtitle;

        public Holder(View itemView) {
            super(itemView);

            // Fills the four @BindView fields once per holder, before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
