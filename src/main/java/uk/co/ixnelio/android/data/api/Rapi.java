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

public final class Rapi {

    public static Observable<Place> syncPlace(String placeId) {
        return ApiManager.getInstance().getPlace(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(resultResult -> resultResult.response().body().getPlace());
    }

    public static void syncCountries() {
        ApiManager.getInstance().getCountries()
                .subscribeOn(Schedulers.io())
                .filter(Results.isSuccessful())
                .map(placesResult -> placesResult.response().body().getCountries())
                .doOnNext(countries -> {
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(insertCountries(countries));
                    realm.close();
                })
                .subscribe();
    }

    static Realm.Transaction insertCountries(List<Country> countries) {
        return realm1 -> realm1.insertOrUpdate(countries);
    }

    public static Observable<Status> getStatus(String parcelCode) {
        return ApiManager.getInstance().getStatus(parcelCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(statusResult -> statusResult.response().body());
    }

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

    public static Observable<Recipient> updateRecipient(Recipient recipient) {
        return ApiManager.getInstance().updateRecipient(recipient.getId(), recipient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getRecipient());
    }

    public static Observable<Customsitem> createCustomsItem(String shipmendId, Customsitem customsitem) {
        return ApiManager.getInstance().createCustomsItem(shipmendId, customsitem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getCustomsitem());
    }

    public static Observable<Customsitem> updateCustomsItem(String shipmendId, String code, Customsitem customsitem) {
        return ApiManager.getInstance().updateCustomsItem(shipmendId, code, customsitem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getCustomsitem());
    }

    public static Observable<Shipment> createShipment(String simpleName) {
        return ApiManager.getInstance().createShipment(new Shipment.Body(simpleName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessful())
                .map(responseResult -> responseResult.response().body().getShipment());
    }

    public static Observable<Shipment> syncShipment(String parcelCode) {
        return ApiManager.getInstance().getShipment(parcelCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessful())
                .map(responseResult -> responseResult.response().body().getShipment());
    }

    public static Observable<Result<Shipment.Response>> updateShipment(String parcelCode, Shipment shipment) {
        return ApiManager.getInstance().updateShipment(parcelCode, shipment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage());
    }

    public static Observable<Result<Shipment.Response>> uploadShipmentPhoto(String parcelCode, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        return ApiManager.getInstance().uploadShipmentPhoto(parcelCode, requestFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage());
    }

    public static Observable<List<Shipment>> syncShipments(String userId, String status) {
        return ApiManager.getInstance().getShipments(userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessful())
                .map(responseArrayResult -> responseArrayResult.response().body().getShipments())
                .doOnNext(shipments -> {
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

    public static Observable<List<EbayItem>> getEbayItems(String userId, int page) {
        return ApiManager.getInstance().getEbayItems(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getItems());
    }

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

    public static Observable<PaymentStatus> authorizePayment(String userId) {
        return ApiManager.getInstance().authorizePayment(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(paymentStatusResult -> paymentStatusResult.response().body())
                .doOnNext(paymentStatus -> savePaymentStatus(userId, paymentStatus));
    }

    static void savePaymentStatus(String userId, PaymentStatus paymentStatus) {
        paymentStatus.setUserId(userId);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(insertPaymentStatus(paymentStatus));
        realm.close();
    }

    static Realm.Transaction insertPaymentStatus(PaymentStatus paymentStatus) {
        return realm1 -> realm1.insertOrUpdate(paymentStatus);
    }

    public static Observable<Pickup> createPickup(Recipient sender) {
        return ApiManager.getInstance().createPickup(sender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(pickupResult -> pickupResult.response().body());
    }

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

    static Realm.Transaction deletePaymentStatusForUser(String userId) {
        return realm1 -> realm1.where(PaymentStatus.class).equalTo("userId", userId).findAll().deleteAllFromRealm();
    }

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

    public static Observable<GenericResult> deleteShipment(String parcelCode) {
        return ApiManager.getInstance().deleteShipment(parcelCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(genericResultResult -> genericResultResult.response().body());
    }

    public static Observable<GenericResult> deleteCustomsItem(String parcelCode, String codeEbay) {
        return ApiManager.getInstance().deleteCustomsItem(parcelCode, codeEbay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .map(genericResultResult -> genericResultResult.response().body());
    }

    public static void updateDeviceToken(String userId, String refreshedToken) {
        User user = new User();
        user.setDeviceToken(refreshedToken);
        ApiManager.getInstance().updateUser(userId, user)
                .subscribeOn(Schedulers.io())
                .filter(Results.isSuccessful())
                .map(responseResult -> responseResult.response().body().getUser())
                .filter(user1 -> user1 != null)
                .doOnNext(user13 -> IxnelioApp.getSession().saveDeviceToken(user13.getDeviceToken()))
                .doOnNext(user14 -> Once.markDone("sync_device_token"))
                .doOnNext(user15 -> {
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(insertOrUpdateUser(user15));
                    realm.close();
                })
                .subscribe();
    }

    static Realm.Transaction insertOrUpdateUser(User user15) {
        return realm -> realm.insertOrUpdate(user15);
    }

    public static void syncSystemSettings() {
        ApiManager.getInstance().getSystemSettings()
                .subscribeOn(Schedulers.io())
                .filter(Results.isSuccessful())
                .map(systemResult -> systemResult.response().body())
                .doOnNext(Rapi::saveSystem)
                .subscribe();
    }

    static  void saveSystem(uk.co.ixnelio.android.data.api.model.System system) {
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
        Realm realm = Realm.getDefaultInstance();
        if (!RealmData.get(realm).hasCachedCountries() || !Once.beenDone(TimeUnit.DAYS, 1L, "sync_countries")) {
            syncCountries();
            Once.markDone("sync_countries");
        }
        realm.close();
    }

    public static void syncDeviceTokenIfNeeded() {
        if (!IxnelioApp.getSession().hasDeviceToken() || !Once.beenDone(TimeUnit.DAYS, 1L, "sync_device_token")) {
            FirebaseIdService.syncDeviceToken();
        }
    }
}
