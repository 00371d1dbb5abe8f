/*
 * Shows Country items in a list through the least library's Binder. The binder names the row
 * layout, the holder class and the item class it handles. onBindViewHolder then writes each
 * country's name into its row. Holder binds its text view in its constructor, so txtCountry is set
 * before any onBindViewHolder call reaches it.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Country;

public class CountryBinder extends Binder<CountryBinder.Holder, Country> {

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // INHERIT METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(Holder holder, Country country, int position) {
        // Only the name is shown; position is not used.
        holder.txtCountry.setText(country.getName());
    }

    @Override
    public int getLayoutId() {
        // This layout must contain txtCountry, or the Holder constructor's binding fails.
        return R.layout.layout_country_list_item;
    }

    @Override
    public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override
    public Class<Country> getItemClass() {
        return Country.class;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // VIEW HOLDER
    //
    //////////////////////////////////////////////////////////////////////////////////////////

    public static class Holder extends BaseViewHolder {

        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // VARIABLES
        //
        //////////////////////////////////////////////////////////////////////////////////////////

        @BindView (R.id.txtCountry)
        TextView txtCountry;

        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // CONSTRUCTORS
        //
        //////////////////////////////////////////////////////////////////////////////////////////

        public Holder(View itemView) {
            super(itemView);
            // Binding happens once per holder; the returned unbinder is not kept, so txtCountry is
            // never cleared.
            ButterKnife.bind(this, itemView);
        }

    }

}
