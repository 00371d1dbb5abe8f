/*
 * Renders a Recipient as one row of the previous-addresses list. The name, the first street line
 * and the combined address and country each go in their own TextView. The list adapter uses the
 * layout id, holder class and item class to create rows, and onBindViewHolder fills each row for
 * its item.
 */
package uk.co.ixnelio.android.ui.flow_pickup.previous_adresses;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Recipient;

public class AddressBinder extends Binder<AddressBinder.Holder, Recipient> {

    @Override
    public void onBindViewHolder(Holder holder, Recipient item, int position) {

        holder.txtLine1.setText(item.getName());
        // A line whose value is null or empty is hidden with GONE rather than INVISIBLE, so the
        // other lines close up. For example, a row with no name starts with the street.
        holder.txtLine1.setVisibility(TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);

        holder.txtLine2.setText(item.getStreet1());
        holder.txtLine2.setVisibility(TextUtils.isEmpty(item.getStreet1()) ? View.GONE : View.VISIBLE);

        holder.txtLine3.setText(item.getAddressCountryCombined());
        holder.txtLine3.setVisibility(TextUtils.isEmpty(item.getAddressCountryCombined()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_address_person;
    }

    @Override
    public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override
    public Class<Recipient> getItemClass() {
        return Recipient.class;
    }

    public static class Holder extends BaseViewHolder {
        @BindView(R.id.txtLine1) TextView txtLine1;
        @BindView(R.id.txtLine2) TextView txtLine2;
        @BindView(R.id.txtLine3) TextView txtLine3;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
