package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda6 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda6(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$enableFieldValidation$113((Boolean) obj);
    }
}
