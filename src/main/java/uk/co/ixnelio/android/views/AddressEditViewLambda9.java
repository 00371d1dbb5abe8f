package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda9 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda9(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$setupPersonFieldObservables$116((String) obj);
    }
}
