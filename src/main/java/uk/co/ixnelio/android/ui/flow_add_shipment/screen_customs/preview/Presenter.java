/*
 * Loads one shipment from the local Realm store by its id, hands it to the view, keeps an
 * unmanaged copy of it and shows its customs items, while a server sync writes a fresh shipment
 * into Realm, which makes the live query emit again. setupExtras must run before setupObservables,
 * because the query and the sync both use the id. Deleting a temporary item only touches Realm.
 * Any other item is deleted on the server first, and the list is rebuilt from the copy if that
 * fails.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview;

import android.os.Bundle;
import android.support.annotation.Nullable;

import io.realm.Realm;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends BasePresenter<CustomsItemsView> {

    /**
     * Stays null when setupExtras gets a null bundle.
     */
    private String shipmentId;
    /**
     * Unmanaged snapshot taken on every emission, so it can still be read after the managed object
     * changes; used to restore the list after a failed delete.
     */
    private Shipment shipmentCopy;

    void setupExtras(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A non-null bundle without the id fails at once; a null bundle is skipped without
            // error.
            if (!bundle.containsKey(Extras.SHIPMENT_ID)) throw new NullPointerException("Shipment id is required");
            this.shipmentId = bundle.getString(Extras.SHIPMENT_ID);
        }
    }

    void setupObservables() {
        // The live query emits again whenever the stored shipment changes. The size filter means
        // the view hears nothing until a shipment with this id exists.
        addSubscription(RealmData.get(getRealm())
                .getShipment(getShipmentId())
                .asObservable()
                .filter(shipments -> shipments.size() > 0)
                .map(shipments -> shipments.get(0))
                .doOnNext(shipment -> getView().onShipment(shipment))
                .map(shipment -> shipmentCopy = getRealm().copyFromRealm(shipment))
                .doOnNext(shipment -> getView().setupRecyclerview(shipment.getCustomsitems()))
                .subscribe());
        syncShipment();
    }

    private void syncShipment() {
        // The fetched shipment is written on its own default Realm instance in an async
        // transaction, and that write feeds the query above.
        Rapi.syncShipment(getShipmentId()).doOnNext(shipment -> {
            Realm instance = Realm.getDefaultInstance();
            instance.executeTransactionAsync(realm -> {
                realm.insertOrUpdate(shipment);
            });
            instance.close();
        }).subscribe();
    }

    void deleteCustomsItem(Customsitem customsItem) {
        final String itemId = customsItem.getId();
        if (!customsItem.isTmp()) {
            // Progress is shown around the request. Non-OK results are filtered out, so isEmpty
            // emits true only on failure. For example, isOK false is dropped, isEmpty gives true
            // and the list is rebuilt from shipmentCopy, which brings back the row the fragment
            // already removed.
            addSubscription(Rapi.deleteCustomsItem(getShipmentId(), customsItem.getId())
                    .doOnRequest(aLong -> getView().onProgress(true))
                    .doOnTerminate(() -> getView().onProgress(false))
                    .filter(genericResult -> genericResult.isOK())
                    .doOnNext(genericResult -> {
                        removeCustomsItemFromRealm(itemId);
                        getView().onCustomsItemDeleted();
                    })
                    .isEmpty()
                    .filter(failed -> failed)
                    .doOnNext(failed -> getView().setupRecyclerview(shipmentCopy.getCustomsitems()))
                    .subscribe());
        } else {
            // Temporary items were never sent to the server, so only the local row is removed.
            removeCustomsItemFromRealm(itemId);
        }
    }

    private void removeCustomsItemFromRealm(String itemId) {
        getRealm().executeTransaction(realm -> {
            Customsitem cItem = realm.where(Customsitem.class).equalTo(Customsitem.KEY_ID, itemId).findFirst();
            // An id that is not found leaves the transaction doing nothing.
            if (cItem != null) {
                cItem.deleteFromRealm();
            }
        });
    }

    public String getShipmentId() {
        return shipmentId;
    }
}
