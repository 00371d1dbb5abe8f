/*
 * Reads a shipment id from arguments and sends the first shipment of the stored query result to
 * the tracking view each time the query emits. setupExtras must run before setupObservables. The
 * size filter drops empty results, so the view gets nothing until a matching shipment exists.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.tracking;

import android.os.Bundle;

import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Extras;

public class Presenter extends BasePresenter<TrackingMvpView> {

    private String shipmentId;

    void setupExtras(Bundle arguments) {
        if (arguments != null) {
            if (!arguments.containsKey(Extras.SHIPMENT_ID)) {
                throw new NullPointerException("Shipment id is required");
            }
            shipmentId = arguments.getString(Extras.SHIPMENT_ID);
        }
    }

    void setupObservables() {
        addSubscription(RealmData.get(getRealm()).getShipment(getShipmentId())
                .asObservable()
                .filter(shipments -> shipments.size() > 0)
                .map(shipments -> shipments.get(0))
                .doOnNext(shipment -> getView().onShipment(shipment))
                .subscribe());

    }

    public String getShipmentId() {
        return shipmentId;
    }
}
