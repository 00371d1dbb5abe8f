package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.Customsitem;

final class PresenterLambda5 implements Action1 {
    private final Presenter presenter;

    PresenterLambda5(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        this.presenter._lambda$setupObservables$155((Customsitem) obj);
    }
}
