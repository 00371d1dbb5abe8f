package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda7 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda7(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$enableFieldValidation$114((Boolean) obj);
    }
}
