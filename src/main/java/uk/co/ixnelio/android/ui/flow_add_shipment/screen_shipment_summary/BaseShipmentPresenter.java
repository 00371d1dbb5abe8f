/*
 * Shared base for presenters that show one shipment. It keeps the shipment id from the launch
 * extras, reads that shipment from Realm as an observable, and holds a cached copy that subclasses
 * set. syncShipment refreshes the local record from the server.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

import android.os.Bundle;
import android.text.TextUtils;

import io.realm.Realm;

import rx.Observable;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BaseMvpView;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Extras;

/**
 * Base class for the shipment data in summary
 */
public abstract class BaseShipmentPresenter<V extends BaseMvpView> extends BasePresenter<V> {

    private Shipment shipment;
    private String shipmentId;

    /**
     * A null bundle leaves the id unchanged; a bundle without the SHIPMENT_ID key throws
     * NullPointerException.
     */
    public void setupExtras(Bundle extras) {
        if (extras != null) {
            if (!extras.containsKey(Extras.SHIPMENT_ID)) {
                throw new NullPointerException("Shipment id is required");
            }
            shipmentId = extras.getString(Extras.SHIPMENT_ID);
        }
    }

    /**
     * Return an observable of a shipment
     * @param shipmentId The shipment id we need to get shipment from
     * @return An observable that can be used for subscriptions
     */
    protected Observable<Shipment> getShipmentObservable(String shipmentId) {
        // Empty query results are filtered out, so nothing is emitted until a shipment with this
        // id exists; otherwise the first match is emitted.
        return RealmData.get(getRealm()).getShipment(shipmentId)
                .asObservable()
                .filter(shipments -> shipments.size() > 0)
                .map(shipments -> shipments.get(0));
    }

    protected void syncShipment() {
        Rapi.syncShipment(getShipmentId())
                .doOnNext(shipment -> {
                    // Each fetched shipment is written through a fresh default Realm instance with
                    // an asynchronous insertOrUpdate, and then that instance is closed.
                    Realm instance = Realm.getDefaultInstance();
                    instance.executeTransactionAsync(realm -> realm.insertOrUpdate(shipment));
                    instance.close();
                })
                .subscribe();
    }

    public Shipment getShipment() {
        return shipment;
    }

    /**
     * Returns its argument so the call can be used inline in a stream.
     */
    public Shipment setShipment(Shipment shipmentCopy) {
        this.shipment = shipmentCopy;
        return shipmentCopy;
    }

    public boolean hasShipmentCopy() {
        return shipment != null;
    }

    protected void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public boolean hasShipmentId() {
        return !TextUtils.isEmpty(getShipmentId());
    }
}
