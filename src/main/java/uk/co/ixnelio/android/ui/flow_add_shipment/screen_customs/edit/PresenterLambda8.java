package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import rx.functions.Func1;

final class PresenterLambda8 implements Func1 {

    PresenterLambda8() {
    }

    @Override
    public Object call(Object obj) {
        return Presenter._lambda$setupFormValidation$158((CharSequence) obj);
    }
}
