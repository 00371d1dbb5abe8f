/*
 * Renders GooglePlace items as address rows for the adapter. It tells the adapter which row
 * layout, holder class and item class to use. On bind, it writes the place's first and second
 * components into the holder's two text views. Holder binds its views in its constructor, so they
 * are set before onBindViewHolder writes to them.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.GooglePlace;

public class PlaceBinder extends Binder<PlaceBinder.Holder, GooglePlace> {

    @Override
    public void onBindViewHolder(Holder holder, GooglePlace place, int position) {

        // The first component fills the upper line and the second component fills the line below.
        holder.txtAddress1.setText(place.getComponent1());
        holder.txtAddress2.setText(place.getComponent2());
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_address;
    }

    @Override
    public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override
    public Class<GooglePlace> getItemClass() {
        return GooglePlace.class;
    }

    public static class Holder extends BaseViewHolder {

        @BindView(R.id.txtAddress1)
        TextView txtAddress1;

        @BindView(R.id.txtAddress2)
        TextView txtAddress2;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
