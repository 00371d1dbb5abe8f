package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import rx.functions.Action1;

import timber.log.Timber;
import uk.co.ixnelio.android.BuildConfig;
import uk.co.ixnelio.android.data.api.model.Shipment;

final class PresenterLambda5 implements Action1<Shipment> {

    private final Presenter presenter;

    PresenterLambda5(final Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Shipment s) {
        if (BuildConfig.DEBUG) Timber.d("setupShipmentObservable doOnNext");

        presenter.getRef(Presenter.STEP_1_REF).clear();
        if (s.getState() > Shipment.STATE_ADDRESSED) {
            presenter.getRef(Presenter.STEP_1_REF).addAll(s.decodeStep1Dots());
        }
        presenter.getView().onShipmentReady(s);
    }
}
