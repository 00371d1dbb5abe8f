package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.Shipment;

final class PresenterLambda4 implements Action1<Shipment> {

    private final Presenter presenter;

    PresenterLambda4(final Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Shipment s) {
        presenter.setShipment(s);
    }
}
