package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import rx.functions.Action1;

final class PresenterLambda6 implements Action1 {
    private final Presenter presenter;

    PresenterLambda6(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        this.presenter._lambda$setupFormValidation$156((CharSequence) obj);
    }
}
