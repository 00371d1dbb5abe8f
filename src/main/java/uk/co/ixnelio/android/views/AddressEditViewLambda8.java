package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda8 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda8(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$enableFieldValidation$115((Boolean) obj);
    }
}
