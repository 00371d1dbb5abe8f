package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import rx.functions.Func1;

final class PresenterLambda7 implements Func1 {

    PresenterLambda7() {
    }

    @Override
    public Object call(Object obj) {
        return Presenter._lambda$setupFormValidation$157((CharSequence) obj);
    }
}
