package uk.co.ixnelio.android.views;

import uk.co.ixnelio.android.data.api.model.Country;

final class AddressEditViewLambda24 implements AddressEditView.CountryListener {

    AddressEditViewLambda24() {
    }

    @Override
    public void onCountrySelected(Country country) {
        AddressEditView._lambda$static$130(country);
    }
}
