package uk.co.ixnelio.android.ui.screen_main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.GenericResult;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.data.type.PushEvent;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.ui.screen_main.screen_first_time.WelcomeFragment;
import uk.co.ixnelio.android.ui.screen_shipments.ShipmentsFragment;
import uk.co.ixnelio.android.util.Extras;

public class Presenter extends BasePresenter<MainView> {

    private Integer pushEventId;

    private uk.co.ixnelio.android.data.api.model.System systemSettings;

    private Status status;

    private FragmentManager fragmentManager;

    /**
     * Offset to check user intentions
     */
    private float lastBottomSheetRecordedSlideOffset;

    public Presenter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * attempt to set push event
     */
    void setupExtras(Bundle extras) {
        if (extras != null
                && extras.containsKey(Extras.PUSH_EVENT_ID)) {
            // getInt returns 0 for an absent key, so the containsKey check keeps pushEventId null
            // rather than storing 0 as an event.
            pushEventId = extras.getInt(Extras.PUSH_EVENT_ID);
        }
    }

    void setupObservables() {
        // The field is set before the view is notified, so onStatus can already rely on hasStatus
        // and getStatus.
        addSubscription(RealmData.get(getRealm()).getUserStatusObservable(getCurrentUserId())
                .doOnNext(userStatus -> status = userStatus)
                .doOnNext(status -> getView().onStatus(status))
                .subscribe());
        setUserObservable();
        setSystemSettingsObservable();
        setFirstTimeStateObservable();
    }

    void syncStatus() {
        // The user id is set before insertOrUpdate so the per-user status observable picks up the
        // stored row. System settings are refreshed only after a status arrives.
        addSubscription(Rapi.getStatus(getCurrentUserId())
                .doOnRequest(request -> getView().onProgress(shouldShowProgress()))
                .doOnTerminate(() -> getView().onProgress(false))
                .doOnNext(status -> status.setUserId(getCurrentUserId()))
                .doOnNext(status -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(status)))
                // sync system settings
                .doOnNext(status -> Rapi.syncSystemSettings())
                .subscribe());
    }

    /**
     * Operations needed when the view is detached. This method should be called after every
     * subscription is used/instance in this class is destroyed
     */
    void doOnPause() {
        // The push event is used once; clearing it here stops later syncs from forcing progress or
        // expanding the webview for it again.
        pushEventId = null;
        unsubscribeAll();
    }

    /**
     * Keep listening over the shipments that we have to set the first time state
     */
    private void setFirstTimeStateObservable() {
        // The flag flips once, on the first non-empty shipment result; later emissions are
        // filtered out because the flag is already false.
        addSubscription(getRealm().where(Shipment.class)
                .findAll()
                .asObservable()
                .filter(shipments -> isFirstTimeShipment() && shipments.size() > 0)
                .doOnNext(shipments -> updateFirstTimeState(false))
                .doOnNext(shipments -> getView().onFirstTimeStateChanged())
                .subscribe());
    }

    boolean isFirstTimeShipment() {
        return IxnelioApp.getPreferences().isFirstTime();
    }

    private void updateFirstTimeState(boolean state) {
        IxnelioApp.getPreferences().setFirstTimeState(state);
    }

    /**
     * Calculate user intention to change content size
     */
    boolean isSheetGoingDown(float slideOff) {
        // A smaller offset than the last one means the sheet is moving down. After a reset to 0,
        // any positive offset reads as moving up.
        return lastBottomSheetRecordedSlideOffset > slideOff;
    }

    void saveLastOffset(float slideOff) {
        lastBottomSheetRecordedSlideOffset = slideOff;
    }

    void resetSheetCounter() {
        lastBottomSheetRecordedSlideOffset = 0;
    }

    /**
     * Show the desired fragment
     */
    private void showFragment(Fragment newFragment) {
        // Create new fragment and transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Replace whatever is in the fragment_container view with this fragment
        transaction.replace(R.id.container, newFragment);

        // Commit the transaction
        transaction.commit();
    }

    /**
     * Wrapper to display the default
     * fragment screen
     */

    void showDefault() {
        if (isFirstTimeShipment()) {
            showWelcomeScreen();
        } else {
            showShipmentScreen();
        }
    }

    /**
     * Display Shipments screen
     */
    void showShipmentScreen() {
        showFragment(ShipmentsFragment.newInstance());
    }

    /**
     * Display Welcome screen
     */
    void showWelcomeScreen() {
        showFragment(WelcomeFragment.newInstance());
    }

    protected void validateSession() {
        getView().onSessionCheck(IxnelioApp.getSession().hasSession());
    }

    boolean hasStatus() {
        // The status comes from Realm, so a deleted object or a closed realm makes it invalid even
        // when the field is not null.
        return status != null && status.isValid();
    }

    Status getStatus() {
        return status;
    }

    /**
     * Request a pickup cancellation
     */
    void cancelPickup() {
        if (hasStatus()) {
            // Only an OK result triggers a status resync; any other result just clears progress.
            addSubscription(Rapi.cancelPickup(getStatus().getPickup().getId())
                    .doOnRequest(request -> getView().onProgress(true))
                    .doOnTerminate(() -> getView().onProgress(false))
                    .filter(GenericResult::isOK)
                    .doOnNext(result -> syncStatus())
                    .subscribe());
        } else {
            getView().showMessage(R.string.error_generic_issue);
        }
    }

    /**
     * Observable to keep listening user on UI
     */
    private void setUserObservable() {
        addSubscription(RealmData.get(getRealm()).getUserObservable(getCurrentUserId())
                .doOnNext(user -> getView().onUser(user))
                .subscribe());
    }


    public boolean isServiceOpen() {
        // Missing or invalid settings count as open, so pickup stays available until the server
        // says otherwise.
        return !hasSystemSettings()
                || getSystemSettings().isServiceOpen();
    }

    public boolean hasSystemSettings() {
        return getSystemSettings() != null && getSystemSettings().isValid();
    }

    public uk.co.ixnelio.android.data.api.model.System getSystemSettings() {
        return systemSettings;
    }

    private void setSystemSettingsObservable() {
        addSubscription(RealmData.get(getRealm())
                .getSystemSettingsObservable()
                .doOnNext(system -> systemSettings = system)
                .doOnNext(system -> getView().onSystemSettings(system))
                .subscribe());
    }

    /**
     * Use {@link MainView} calls whenever we have a significant change while the app is running.
     * It is based on current status and settings in the system
     */
    void invalidateSystemStatus() {
        // invalidate current state
        if (hasStatus() && getStatus().isPickupReady()) {
            // The else branch is reached only when settings are present, valid and report the
            // service closed, so getServiceClosedtext is never called on null settings.
            if (isServiceOpen() || getSystemSettings() == null) {
                getView().showPickupShipments(getStatus().getPickupMessage(), true);
            } else {
                getView().showPickupShipments(getSystemSettings().getServiceClosedtext(), false);
            }
        }
    }

    /**
     * Cache Sync thingies
     */
    void syncData() {
        // sync countries
        Rapi.syncCountriesIfNeeded();
        // sync device token to server
        Rapi.syncDeviceTokenIfNeeded();
    }

    /**
     * Show progress on initial startup and/or process a push event
     */
    private boolean shouldShowProgress() {
        // Progress shows only when a push event is being handled or there is no usable cached
        // status; otherwise the refresh runs quietly over cached data.
        return getPushEventId() != null || !hasStatus();
    }

    public boolean shouldExpandWebviewUponInit() {
        // Checking for null first keeps the Integer from being unboxed when no push event is
        // pending, which would throw.
        return getPushEventId() != null && PushEvent.TYPE1_ANGEL_AN_ROUTE == getPushEventId();
    }

    private Integer getPushEventId() {
        return pushEventId;
    }
}
