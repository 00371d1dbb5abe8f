package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;
import uk.co.ixnelio.android.BuildConfig;
import uk.co.ixnelio.android.data.api.model.Shipment;

final class PresenterLambda3 implements Func1<Shipment, Observable<Shipment>> {

    private final Presenter presenter;

    PresenterLambda3(final Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Shipment> call(final Shipment s) {
        if (BuildConfig.DEBUG) Timber.d("setupShipmentObservable flatMap");
        try {
            switch (s.getState()) {
                case Shipment.STATE_EMPTY:
                    return presenter.newShipment(s);
                case Shipment.STATE_DRAFT:
                case Shipment.STATE_ADDRESSED:
                case Shipment.STATE_PRICED:
                case Shipment.STATE_PAID:
                case Shipment.STATE_CONFIRMED:
                case Shipment.STATE_DISPATCHED:
                    return !s.isValid() ? presenter.refreshShipment(s) : Observable.just(s);
            }
        } catch (Exception e){
            return Observable.error(e);
        }
        return Observable.just(s);
    }


}
