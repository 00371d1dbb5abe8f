package uk.co.ixnelio.android.views;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.ListItemListener;

import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit.CountryBinder;

final class AddressEditViewLambda22 implements ListItemListener {
    private final AddressEditView addressEditView;

    AddressEditViewLambda22(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void onListItemClick(BaseViewHolder baseViewHolder, Object obj, int position) {
        this.addressEditView._lambda$showCountriesPicker$128((CountryBinder.Holder) baseViewHolder, (Country) obj, position);
    }
}
