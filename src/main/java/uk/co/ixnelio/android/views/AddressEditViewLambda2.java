package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda2 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda2(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$enableFieldValidation$109((Boolean) obj);
    }
}
