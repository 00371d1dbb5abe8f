package uk.co.ixnelio.android.views;

import rx.functions.Action1;

final class AddressEditViewLambda18 implements Action1 {
    private final AddressEditView addressEditView;

    AddressEditViewLambda18(AddressEditView addressEditView) {
        this.addressEditView = addressEditView;
    }

    @Override
    public void call(Object obj) {
        this.addressEditView._lambda$setupNoteFieldObservable$125((String) obj);
    }
}
