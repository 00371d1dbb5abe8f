package uk.co.ixnelio.android.views;

import io.realm.RealmResults;

import rx.functions.Func1;

final class AddressEditViewLambda19 implements Func1 {

    AddressEditViewLambda19() {
    }

    @Override
    public Object call(Object obj) {
        return AddressEditView._lambda$setupCountryPickerObservable$126((RealmResults) obj);
    }
}
