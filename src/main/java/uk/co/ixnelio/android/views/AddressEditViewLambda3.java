package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda3 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda3(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$enableFieldValidation$110((Boolean) obj);
    }
}
