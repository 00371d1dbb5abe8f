/*
 * Wraps one Realm and offers query and write helpers for cached API models. Most lookups filter by
 * an id field and turn the live results into an RxJava Observable through firstRow, so each change
 * of matching rows emits again. Payment and eBay status instead map empty results to a default
 * value. Each write runs in its own transaction with insertOrUpdate or a delete. close() closes
 * whichever realm the instance holds, including one passed to get(Realm).
 */
package uk.co.ixnelio.android.data.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import rx.Observable;

import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.data.api.model.MyPickups;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;

/**
 * Realm queries and writes used by the presenters, on the realm given
 */
public class RealmData {

    /**
     * Shared with the caller when the instance is built by get(Realm); every query and transaction
     * runs on it, so its thread rules apply.
     */
    private final Realm realm;

    private RealmData(Realm realm) {
        this.realm = realm;
    }

    /**
     * Wraps an existing realm without opening a new one; calling close() on the result closes that
     * realm too.
     */
    public static RealmData get(Realm realm) {
        return new RealmData(realm);
    }

    /**
     * On a realm of its own, which the caller closes with close()
     */
    public static RealmData get() {
        return new RealmData(Realm.getDefaultInstance());
    }

    public void close() {
        realm.close();
    }

    public Observable<Status> getUserStatusObservable(String userId) {
        // Emits the user's status each time the matching Status rows change; nothing is emitted
        // while no row has this id.
        return firstRow(realm.where(Status.class).equalTo(Status.KEY_ID, userId).findAll());
    }

    public void deleteShipment(String id) {
        // Opens its own transaction, so calling this while the realm is already in a transaction
        // fails; an id with no match deletes nothing.
        realm.executeTransaction(r -> r.where(Shipment.class).equalTo(Shipment.KEY_ID, id).findAll().deleteAllFromRealm());
    }

    public Observable<Pickup> getPickupObservable(String pickupId) {
        return firstRow(realm.where(Pickup.class).equalTo(Pickup.KEY_ID, pickupId).findAll());
    }

    public boolean hasCachedPickup(String pickupId) {
        // findFirst returns null when no pickup has this id, so a missing row gives false.
        return realm.where(Pickup.class).equalTo(Pickup.KEY_ID, pickupId).findFirst() != null;
    }

    public RealmResults<Shipment> getShipment(String shipmentId) {
        // Live results that follow later writes to the realm and may be empty.
        return realm.where(Shipment.class).equalTo(Shipment.KEY_ID, shipmentId).findAll();
    }

    public Observable<MyPickups> getMyPickupsObservable(String userId) {
        return firstRow(realm.where(MyPickups.class).equalTo(MyPickups.KEY_ID, userId).findAll());
    }

    public Observable<User> getUserObservable(String userId) {
        return firstRow(realm.where(User.class).equalTo(User.KEY_ID, userId).findAll());
    }

    /**
     * The stored payment status, or no payment method until one is stored
     */
    public Observable<PaymentStatus> getPaymentStatusObservable(String userId) {
        return realm.where(PaymentStatus.class).equalTo(PaymentStatus.KEY_USER_ID, userId).findAll()
                .asObservable()
                .map(results -> results.isEmpty() ? PaymentStatus.getDefaultStatus(userId) : results.get(0));
    }

    /**
     * The stored eBay status, or not authorized until one is stored
     */
    public Observable<EbayStatus> getEbayStatusObservable(String userId) {
        return realm.where(EbayStatus.class).equalTo(EbayStatus.KEY_USER_ID, userId).findAll()
                .asObservable()
                .map(results -> results.isEmpty() ? EbayStatus.createStatus(userId, false) : results.get(0));
    }

    public RealmResults<Customsitem> getCustomsItem(String customsItemId) {
        return realm.where(Customsitem.class).equalTo(Customsitem.KEY_ID, customsItemId).findAll();
    }

    public Observable<Recipient> getRecipientObservable(String recipientId) {
        return firstRow(realm.where(Recipient.class).equalTo(Recipient.KEY_ID, recipientId).findAll());
    }

    public void savePlace(Place place) {
        // insertOrUpdate writes the object without handing back a managed copy, so the caller's
        // place stays unmanaged.
        realm.executeTransaction(r -> r.insertOrUpdate(place));
    }

    public void saveShipment(Shipment shipment) {
        realm.executeTransaction(r -> r.insertOrUpdate(shipment));
    }

    /**
     * Unmanaged shipments holding only the ids of the user's shipments that are ready for pickup
     */
    public RealmList<Shipment> getShipmentsReadyForPickupIds(String userId) {
        // The list is unmanaged and is filled with new unmanaged Shipment objects, so it is not
        // tied to this realm.
        RealmList<Shipment> shipments = new RealmList<>();
        Status status = realm.where(Status.class).equalTo(Status.KEY_ID, userId).findFirst();
        // No status row, or a status that is not ready for pickup, yields an empty list rather
        // than null.
        if (status != null && status.isPickupReady()) {
            for (Shipment shipment : status.getShipments()) {
                // Only the id is copied. For example, stored shipments with ids a and b give two
                // new Shipment objects whose other fields keep their defaults.
                Shipment idOnly = new Shipment();
                idOnly.setId(shipment.getId());
                shipments.add(idOnly);
            }
        }
        return shipments;
    }

    /**
     * Only the signed in user's settings are kept: logout deletes every row
     */
    public Observable<uk.co.ixnelio.android.data.api.model.System> getSystemSettingsObservable() {
        return firstRow(realm.where(uk.co.ixnelio.android.data.api.model.System.class).findAll());
    }

    public RealmResults<Country> getCountries() {
        // Every Country row as live results, with no sort applied.
        return realm.where(Country.class).findAll();
    }

    public boolean hasCachedCountries() {
        return realm.where(Country.class).findFirst() != null;
    }

    /**
     * Emits the first row of the results whenever they change and have one
     */
    private static <E extends RealmModel> Observable<E> firstRow(RealmResults<E> results) {
        return results.asObservable()
                .filter(rows -> rows.size() > 0)
                .map(rows -> rows.get(0));
    }
}
