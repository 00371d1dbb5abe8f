/*
 * Wraps calls on the ApiManager singleton as RxJava observables and, for some of them, copies the
 * returned models into the default Realm database. Most public methods follow one chain: issue the
 * request, subscribe on the io scheduler, deliver on the Android main thread, drop results that
 * fail a Results predicate, then map the response body to the model the caller needs. The void
 * sync methods subscribe themselves and write to Realm from inside the stream. The IfNeeded
 * methods use Once tags with a one-day window to decide whether to start a sync at all. Each Realm
 * write opens a default instance on the current thread, runs a transaction built by a small static
 * factory, then closes the instance.
 */
package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jonathanfinerty.once.Once;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.EbayAuthorization;
import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.data.api.model.EbaySession;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.data.api.model.Feedback;
import uk.co.ixnelio.android.data.api.model.GenericResult;
import uk.co.ixnelio.android.data.api.model.Informative;
import uk.co.ixnelio.android.data.api.model.MyPickups;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Service;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.fcm.FirebaseIdService;
import uk.co.ixnelio.android.util.Constants;

/**
 * Holds only static methods and no state of its own; shared state lives in ApiManager, the app
 * session, the Once tags and Realm.
 */
public final class Rapi {

    /**
     * Nothing is requested until the caller subscribes. A result rejected by
     * isSuccessfulWithMessage is not emitted, so the stream completes without an item and the map
     * step never runs for it.
     */
    public static Observable<Place> syncPlace(String placeId) {
        return ApiManager.getInstance().getPlace(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(resultResult -> resultResult.response().body().getPlace());
    }

    /**
     * Subscribes itself and returns at once, so the countries arrive later on an io thread. With
     * no observeOn in this chain, the Realm write in doOnNext also runs on that io thread, not the
     * main thread.
     */
    public static void syncCountries() {
        ApiManager.getInstance().getCountries()
                .subscribeOn(Schedulers.io())
                .filter(Results.isSuccessful())
                .map(countriesResult -> countriesResult.response().body().getCountries())
                .doOnNext(countries -> {
                    // Realm instances belong to the thread that opened them, so this one is opened
                    // inside the callback, on the thread that writes. It is closed right after the
                    // synchronous transaction finishes.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(insertCountries(countries));
                    realm.close();
                })
                .subscribe();
    }

    /**
     * insertOrUpdate updates rows whose primary key already exists and inserts the rest, so
     * repeated syncs refresh the cached list instead of adding a second copy.
     */
    static Realm.Transaction insertCountries(List<Country> countries) {
        return realm -> realm.insertOrUpdate(countries);
    }

    /**
     * Emits the whole response body as the Status, not a field inside it; the eBay status, session
     * and authorization calls below follow the same pattern.
     */
    public static Observable<Status> getStatus(String userId) {
        return ApiManager.getInstance().getStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(statusResult -> statusResult.response().body());
    }

    /**
     * Emits the user carried in the response body, not the object passed in.
     */
    public static Observable<User> updateUser(String userId, User user) {
        return ApiManager.getInstance().updateUser(userId, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(resultResult -> resultResult.response().body().getUser());
    }

    public static Observable<Recipient> createRecipient(Recipient recipient) {
        return ApiManager.getInstance().createRecipient(recipient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(recipientResult -> recipientResult.response().body().getRecipient());
    }

    /**
     * The path id is read from the recipient itself, so the recipient must carry the id of an
     * existing record.
     */
    public static Observable<Recipient> updateRecipient(Recipient recipient) {
        return ApiManager.getInstance().updateRecipient(recipient.getId(), recipient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getRecipient());
    }

    /**
     * Customs items are addressed under their shipment, so create and update both take the
     * shipment id; update also needs the item's own id.
     */
    public static Observable<Customsitem> createCustomsItem(String shipmentId, Customsitem customsitem) {
        return ApiManager.getInstance().createCustomsItem(shipmentId, customsitem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getCustomsitem());
    }

    public static Observable<Customsitem> updateCustomsItem(String shipmentId, String customsItemId, Customsitem customsitem) {
        return ApiManager.getInstance().updateCustomsItem(shipmentId, customsItemId, customsitem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getCustomsitem());
    }

    /**
     * Only the recipient id is sent, wrapped in a Shipment.Body. This call and syncShipment filter
     * with Results.isSuccessful, unlike most calls here, which use isSuccessfulWithMessage.
     */
    public static Observable<Shipment> createShipment(String recipientId) {
        return ApiManager.getInstance().createShipment(new Shipment.Body(recipientId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessful())
                .map(responseResult -> responseResult.response().body().getShipment());
    }

    public static Observable<Shipment> syncShipment(String shipmentId) {
        return ApiManager.getInstance().getShipment(shipmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessful())
                .map(responseResult -> responseResult.response().body().getShipment());
    }

    /**
     * Returns the filtered Result itself instead of mapping it, so the caller reads the
     * Shipment.Response out of it.
     */
    public static Observable<Result<Shipment.Response>> updateShipment(String shipmentId, Shipment shipment) {
        return ApiManager.getInstance().updateShipment(shipmentId, shipment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage());
    }

    /**
     * Filters the upload result the same way as updateShipment and also hands the caller the raw
     * Result.
     */
    public static Observable<Result<Shipment.Response>> uploadShipmentPhoto(String shipmentId, File file) {
        // The part is always labelled image/png, whatever the file holds; OkHttp reads the file
        // contents when the request is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        return ApiManager.getInstance().uploadShipmentPhoto(shipmentId, requestFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage());
    }

    /**
     * Unlike syncCountries, this chain puts observeOn before doOnNext, so the caching step runs on
     * the main thread just before the list reaches the caller.
     */
    public static Observable<List<Shipment>> syncShipments(String userId, String status) {
        return ApiManager.getInstance().getShipments(userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessful())
                .map(responseArrayResult -> responseArrayResult.response().body().getShipments())
                .doOnNext(shipments -> {
                    // executeTransactionAsync hands the write to a background thread so the main
                    // thread is not blocked. As a result, the caller's onNext may run before the
                    // shipments are stored in Realm.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(insertShipments(shipments));
                    realm.close();
                });
    }

    static Realm.Transaction insertShipments(List<Shipment> shipments) {
        return realm -> realm.insertOrUpdate(shipments);
    }

    public static Observable<EbayStatus> getEbayStatus(String userId) {
        return ApiManager.getInstance().getEbayStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(ebayStatusResult -> ebayStatusResult.response().body());
    }

    public static Observable<EbaySession> getEbaySessionId(String userId) {
        return ApiManager.getInstance().getEbaySessionId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(ebaySessionResult -> ebaySessionResult.response().body());
    }

    public static Observable<EbayAuthorization> authorizeEbaySession(String userId, EbayAuthorization.Body body) {
        return ApiManager.getInstance().authorizeEbay(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(ebaySessionResult -> ebaySessionResult.response().body());
    }

    /**
     * The page number is passed through unchanged; each call returns one page of items, and
     * nothing is cached.
     */
    public static Observable<List<EbayItem>> getEbayItems(String userId, int page) {
        return ApiManager.getInstance().getEbayItems(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getItems());
    }

    /**
     * All chosen items are wrapped in one EbayItem.Body, so a single request sends every item. The
     * emitted list is the shipments read from that one response.
     */
    public static Observable<List<Shipment>> createEbayShipments(String userId, List<EbayItem> items) {
        EbayItem.Body body = new EbayItem.Body(items);
        return ApiManager.getInstance().createEbayShipment(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseArrayResult -> responseArrayResult.response().body().getShipments());
    }

    public static Observable<List<Recipient>> getPreviousAddresses(String userId) {
        return ApiManager.getInstance().getPreviousRecipients(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseArrayResult -> responseArrayResult.response().body().getRecipients());
    }

    /**
     * Uses the pickup-address endpoint and reads getAddresses rather than getRecipients, although
     * both lists hold Recipient objects.
     */
    public static Observable<List<Recipient>> getPreviousPickupAddresses(String userId) {
        return ApiManager.getInstance().getPickupAddresses(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseArrayResult -> responseArrayResult.response().body().getAddresses());
    }

    public static Observable<Service> checkService(Service.Body body) {
        return ApiManager.getInstance().checkService(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseArrayResult -> responseArrayResult.response().body());
    }

    /**
     * After a successful result, the payment status is stored in Realm before the subscriber's
     * onNext, because doOnNext runs ahead of downstream. This happens on the main thread, since
     * observeOn comes first.
     */
    public static Observable<PaymentStatus> authorizePayment(String userId) {
        return ApiManager.getInstance().authorizePayment(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(paymentStatusResult -> paymentStatusResult.response().body())
                .doOnNext(paymentStatus -> savePaymentStatus(userId, paymentStatus));
    }

    /**
     * The user id is stamped onto the status before saving because deletePaymentStatusForUser
     * later finds rows by that field. The object is changed in place, so the subscriber receives
     * it with the id set.
     */
    static void savePaymentStatus(String userId, PaymentStatus paymentStatus) {
        paymentStatus.setUserId(userId);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(insertPaymentStatus(paymentStatus));
        realm.close();
    }

    static Realm.Transaction insertPaymentStatus(PaymentStatus paymentStatus) {
        return realm1 -> realm1.insertOrUpdate(paymentStatus);
    }

    /**
     * The sender Recipient is the request body, and the whole Pickup body is emitted.
     */
    public static Observable<Pickup> createPickup(Recipient sender) {
        return ApiManager.getInstance().createPickup(sender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(pickupResult -> pickupResult.response().body());
    }

    /**
     * The emitted GenericResult is not inspected here, unlike in deletePaymentMethods.
     */
    public static Observable<GenericResult> cancelPickup(String id) {
        return ApiManager.getInstance().cancelPickup(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(pickupResult -> pickupResult.response().body());
    }

    public static Observable<MyPickups> getPickups(String ownerId) {
        return ApiManager.getInstance().getPickups(ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(pickupResult -> pickupResult.response().body());
    }

    /**
     * The cached payment status is removed only when the server's GenericResult also reports OK,
     * even though the HTTP result has already passed the filter.
     */
    public static Observable<GenericResult> deletePaymentMethods(String userId) {
        return ApiManager.getInstance().deletePaymentMethods(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(genericResultResult -> genericResultResult.response().body())
                .doOnNext(genericResult -> deletePaymentStatusIfOk(userId, genericResult));
    }

    static void deletePaymentStatusIfOk(String userId, GenericResult genericResult) {
        if (genericResult.isOK()) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(deletePaymentStatusForUser(userId));
            realm.close();
        }
    }

    /**
     * Matches on the userId field set by savePaymentStatus; if no row matches, findAll is empty
     * and nothing is deleted. For example, with statuses saved for users a and b, deleting for a
     * leaves b's row in place.
     */
    static Realm.Transaction deletePaymentStatusForUser(String userId) {
        return realm1 -> realm1.where(PaymentStatus.class).equalTo("userId", userId).findAll().deleteAllFromRealm();
    }

    /**
     * The message text is wrapped in a Feedback.Body, and the emitted GenericResult is left for
     * the caller to check.
     */
    public static Observable<GenericResult> sendFeedback(String userId, String message) {
        Feedback.Body body = new Feedback.Body(message);
        return ApiManager.getInstance().sendFeedback(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(genericResultResult -> genericResultResult.response().body());
    }

    public static Observable<List<Informative>> getInformatives(String userId) {
        return ApiManager.getInstance().getUserInformatives(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseArrayResult -> responseArrayResult.response().body().getInformatives());
    }

    /**
     * Emits the server's GenericResult without touching any shipment cached in Realm;
     * deleteCustomsItem below does the same for one customs item under its shipment.
     */
    public static Observable<GenericResult> deleteShipment(String shipmentId) {
        return ApiManager.getInstance().deleteShipment(shipmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(genericResultResult -> genericResultResult.response().body());
    }

    public static Observable<GenericResult> deleteCustomsItem(String shipmentId, String customsItemId) {
        return ApiManager.getInstance().deleteCustomsItem(shipmentId, customsItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(genericResultResult -> genericResultResult.response().body());
    }

    /**
     * Sends a User that carries only the new token. On an io thread, it then saves the token
     * returned by the server to the session, marks the SYNC_DEVICE_TOKEN tag and caches the user.
     * These steps run only when a non-null user comes back, so a failed or empty reply leaves the
     * tag's one-day window unrefreshed.
     */
    public static void updateDeviceToken(String userId, String refreshedToken) {
        // The session later stores the token read from the updated user in the response, not
        // refreshedToken itself.
        User user = new User();
        user.setDeviceToken(refreshedToken);
        ApiManager.getInstance().updateUser(userId, user)
                .subscribeOn(Schedulers.io())
                .filter(Results.isSuccessful())
                .map(responseResult -> responseResult.response().body().getUser())
                .filter(updated -> updated != null)
                .doOnNext(updated -> IxnelioApp.getSession().saveDeviceToken(updated.getDeviceToken()))
                .doOnNext(updated -> Once.markDone(Constants.SYNC_DEVICE_TOKEN))
                .doOnNext(updated -> {
                    // This write runs on the same io thread, after the session and the Once tag
                    // have been updated.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(insertOrUpdateUser(updated));
                    realm.close();
                })
                .subscribe();
    }

    static Realm.Transaction insertOrUpdateUser(User user) {
        return realm -> realm.insertOrUpdate(user);
    }

    /**
     * Works like syncCountries: it is subscribed here with no observeOn, so saveSystem runs on an
     * io thread and nothing reaches the caller.
     */
    public static void syncSystemSettings() {
        ApiManager.getInstance().getSystemSettings()
                .subscribeOn(Schedulers.io())
                .filter(Results.isSuccessful())
                .map(systemResult -> systemResult.response().body())
                .doOnNext(Rapi::saveSystem)
                .subscribe();
    }

    /**
     * The type is written with its package because an unqualified System would mean
     * java.lang.System.
     */
    static  void saveSystem(uk.co.ixnelio.android.data.api.model.System system) {
        // Ties the settings to whatever id the session reports at save time before they are
        // written.
        system.setUserId(IxnelioApp.getSession().getId());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(insertOrUpdateSystem(system));
        realm.close();
    }

    static Realm.Transaction insertOrUpdateSystem(uk.co.ixnelio.android.data.api.model.System system) {
        return realm -> realm.insertOrUpdate(system);
    }

    // Refreshes countries when none are cached or the last sync is more than a day old
    public static void syncCountriesIfNeeded() {
        // The Realm is opened only so RealmData can check for cached countries, and it is closed
        // at the end whichever branch runs.
        Realm realm = Realm.getDefaultInstance();
        // Once.beenDone with DAYS and 1 is true only if the tag was marked within the last day.
        // For example, a mark from 30 hours ago makes it false, so a sync starts even when
        // countries are cached.
        if (!RealmData.get(realm).hasCachedCountries() || !Once.beenDone(TimeUnit.DAYS, 1L, Constants.SYNC_COUNTRIES)) {
            syncCountries();
            // The tag is marked as soon as the request starts, since syncCountries returns without
            // waiting for the download.
            Once.markDone(Constants.SYNC_COUNTRIES);
        }
        realm.close();
    }

    /**
     * Unlike the countries check, this one reads the session, and the tag it tests is marked only
     * by updateDeviceToken after the server returns a user.
     */
    public static void syncDeviceTokenIfNeeded() {
        // Either a missing token or a stale tag starts the sync. For example, a stored token whose
        // tag was marked two days ago still triggers FirebaseIdService.syncDeviceToken.
        if (!IxnelioApp.getSession().hasDeviceToken() || !Once.beenDone(TimeUnit.DAYS, 1L, Constants.SYNC_DEVICE_TOKEN)) {
            FirebaseIdService.syncDeviceToken();
        }
    }
}
