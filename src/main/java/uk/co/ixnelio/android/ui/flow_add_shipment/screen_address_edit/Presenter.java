/*
 * Backs an address-edit screen in the add-shipment flow. It reads place, recipient, shipment and
 * edit-step ids from the extras, subscribes to local Realm data and pushes recipient and place
 * objects to the view. On a valid form it either updates the recipient or creates a recipient and
 * shipment through the remote API, and mirrors the results into Realm. setupExtras must run before
 * setupDataObservables, because each subscription is gated on the ids it stores. recipientCopy is
 * shared state: observables fill it, getRecipient creates it lazily, and validateForm sends it.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import android.os.Bundle;
import android.text.TextUtils;

import io.realm.RealmResults;

import java.io.File;

import rx.Observable;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary.BaseShipmentPresenter;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends BaseShipmentPresenter<AddressView> {

    private String placeId;
    private String recipientId;
    private String shipmentId;

    private String stepEdit;

    /**
     * Detached copy from copyFromRealm, so the view can change its fields without a Realm
     * transaction.
     */
    private Recipient recipientCopy;
    /**
     * Becomes true after the stored place first reaches the view, so later Realm change
     * notifications do not overwrite what the user typed.
     */
    private boolean isLocalSynced;

    @Override public void setupExtras(Bundle extras) {
        if (extras != null) {
            placeId = extras.getString(Extras.PLACE_ID);
            recipientId = extras.getString(Extras.RECIPIENT_ID);
            stepEdit = extras.getString(Extras.EDITSTEP);
            shipmentId = extras.getString(Extras.SHIPMENT_ID);
        }
    }

    /**
     * In edit mode both the recipient and shipment subscriptions may run, and whichever emits last
     * decides recipientCopy.
     */
    void setupDataObservables() {
        setupRecipientObservable();
        setupPlaceObservable();
        setupShipmentObservable();
    }

    private void setupRecipientObservable() {
        if (hasRecipientId()) {
            addSubscription(RealmData.get(getRealm())
                    .getRecipientObservable(getRecipientId())
                    .map(recipient -> recipientCopy = getRealm().copyFromRealm(recipient))
                    .doOnNext(recipient -> getView().onRecipientAvailable(recipient))
                    .subscribe());
        }
    }

    private void setupShipmentObservable() {
        if (isEditStep()) {
            addSubscription(getShipmentObservable(getShipmentId())
                    .map(shipment -> getRealm().copyFromRealm(shipment))
                    .doOnNext(shipment -> recipientCopy = shipment.getRecipient())
                    .doOnNext(shipment -> getView().onRecipientAvailable(shipment.getRecipient()))
                    .subscribe());
        }
    }

    /**
     * Skipped in edit mode or when the view has no photo file.
     */
    private void uploadPhoto(final String shipmentId, final File photo) {
        if (!isEditStep() && photo != null) {
            Rapi.uploadShipmentPhoto(shipmentId, photo).subscribe();
        }
    }

    /**
     * Falls back to a new Recipient whose id is the current time in milliseconds as a string, so
     * callers never receive null.
     */
    public Recipient getRecipient() {
        if (recipientCopy == null) {
            recipientCopy = new Recipient(String.valueOf(System.currentTimeMillis()));
        }
        return recipientCopy;
    }

    private void setupPlaceObservable() {
        if (hasPlaceId()) {
            final RealmResults<Place> placeRealmResults = getRealm()
                    .where(Place.class)
                    .equalTo(Place.KEY_ID, getPlaceId())
                    .findAll();

            // the stored place is delivered to the view only once
            addSubscription(placeRealmResults.asObservable()
                    .filter(places -> places.size() > 0)
                    .filter(places -> !isLocalSynced)
                    .map(places -> placeRealmResults.subList(0, 1).get(0))
                    .doOnNext(place -> getView().onPlaceAvailable(place))
                    .doOnNext(place -> isLocalSynced = true)
                    .subscribe());
            // Nothing stored locally yet, so the place is fetched from the API. savePlace writes
            // it to Realm, and the results subscription above can then deliver it once.
            if (placeRealmResults.size() == 0) {
                syncPlace();
            }
        }
    }

    private void syncPlace() {
        addSubscription(Rapi.syncPlace(getPlaceId())
                .doOnRequest((aLong) -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .doOnNext((place) -> RealmData.get(getRealm()).savePlace(place))
                .subscribe());
    }

    /**
     * An invalid form only calls onFormInvalid and sends no request.
     */
    void validateForm() {
        getView().onBeforeFormValidation();

        if (!getView().isFormValid()) {
            getView().onFormInvalid();
        } else {
            if (isEditStep()) {
                addSubscription(updateRecipientObservable(recipientCopy).subscribe());
            } else {
                addSubscription(createShipmentObservable(recipientCopy).subscribe());
            }
        }

    }

    /**
     * The recipient is created remotely when isTmp is true and updated otherwise. The server's
     * recipient is stored in Realm, and its id is used to create the shipment. The shipment is
     * then saved, the photo uploaded and the view notified. Progress shows when the chain is
     * requested and hides on completion or error.
     */
    private Observable<Shipment> createShipmentObservable(Recipient recipient) {
        return Observable.just(recipient)
                .flatMap((r) -> r.isTmp() ? Rapi.createRecipient(r) : Rapi.updateRecipient(r))
                .doOnNext((r) -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(r)))
                .flatMap((r) -> Rapi.createShipment(r.getId()))
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnNext((s) -> RealmData.get(getRealm()).saveShipment(s))
                .doOnNext(s -> uploadPhoto(s.getId(), getView().getShipmentPhotoFile()))
                .doOnNext(s -> getView().onShipmentCreated(s))
                .doOnTerminate(() -> getView().onProgress(false));
    }

    /**
     * Edit-mode path: only the recipient is updated, with no shipment created and no photo
     * uploaded.
     */
    private Observable<Recipient> updateRecipientObservable(Recipient recipient) {
        return Observable.just(recipient)
                .flatMap((r) -> Rapi.updateRecipient(r))
                .doOnNext(r -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(r)))
                .doOnRequest((a) -> getView().onProgress(true))
                .doOnNext((r) -> getView().onRecipientUpdated(r))
                .doOnTerminate(() -> getView().onProgress(false));
    }

    private String getPlaceId() {
        return placeId;
    }

    private boolean hasPlaceId() {
        return !TextUtils.isEmpty(placeId);
    }

    public boolean hasRecipientId() {
        return !TextUtils.isEmpty(recipientId);
    }

    public String getRecipientId() {
        return recipientId;
    }

    @Override public String getShipmentId() {
        return shipmentId;
    }

    public String getStepEdit() {
        return stepEdit;
    }

    /**
     * Both values are required, so a shipment id without an edit step still counts as create mode.
     */
    public boolean isEditStep() {
        return !TextUtils.isEmpty(shipmentId) && !TextUtils.isEmpty(stepEdit);
    }
}
