package uk.co.ixnelio.android.views;

import rx.functions.Func6;

final class AddressEditViewLambda4 implements Func6 {

    AddressEditViewLambda4() {
    }

    @Override
    public Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        return AddressEditView._lambda$enableFieldValidation$111((Boolean) obj, (Boolean) obj2, (Boolean) obj3, (Boolean) obj4, (Boolean) obj5, (Boolean) obj6);
    }
}
