package uk.co.ixnelio.android.views;

import java.util.List;

import rx.functions.Action1;

final class AddressEditViewLambda20 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda20(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView.setupCountriesPickerListener((List) obj);
    }
}
