/*
 * onCreate binds the views, wires the listeners and bottom sheets, then has the Presenter read the
 * launch extras and check the session. onSessionCheck either sends a signed out user to
 * WelcomeActivity or starts the data sync and the default content. Each resume sets up the
 * presenter's observables and syncs the status, and each pause calls doOnPause. Status updates
 * decide which of the tracking view, the pickup bar and the add sheet are visible. Clicks from
 * fragments and views open other activities or go to the presenter.
 */
package uk.co.ixnelio.android.ui.screen_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_add_shipment.ShipmentActivity;
import uk.co.ixnelio.android.ui.flow_ebay.EbayActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_feedback.FeedbackActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.MyShipmentsActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.SettingsActivity;
import uk.co.ixnelio.android.ui.flow_pickup.PickupActivity;
import uk.co.ixnelio.android.ui.flow_welcome.screen_welcome.WelcomeActivity;
import uk.co.ixnelio.android.ui.screen_main.screen_first_time.WelcomeFragment;
import uk.co.ixnelio.android.ui.screen_shipments.ShipmentsFragment;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;
import uk.co.ixnelio.android.views.AddShipmentView;
import uk.co.ixnelio.android.views.PickupTrackingView;
import uk.co.ixnelio.android.views.ShipmentPickupView;

/**
 * The launcher and hub: the shipments (or the first time screen), the pickup bar, the active pickup's
 * tracking and the sheet to add a shipment.
 */
public class MainActivity extends MvpActivity<MainView, Presenter>
        implements MainView, ShipmentsFragment.Listener, WelcomeFragment.Listener,
        AddShipmentView.Listener, ShipmentPickupView.Listener, PickupTrackingView.Listener {

    private Toolbar toolbar;
    private SmoothProgressBar progressBar;
    private ShipmentPickupView shipmentPickupView;
    private PickupTrackingView pickupTrackingView;
    private AddShipmentView addShipmentView;
    /**
     * Drives the add-shipment view as a bottom sheet; its state decides whether the sheet is
     * hidden, peeking or open.
     */
    private BottomSheetBehavior addShipmentSheet;

    /**
     * Start the activity as the only one of the task, so that back leaves the app
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both flags are set.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (SmoothProgressBar) findViewById(R.id.progressBar);
        shipmentPickupView = (ShipmentPickupView) findViewById(R.id.shipmentPickupView);
        pickupTrackingView = (PickupTrackingView) findViewById(R.id.pickupTrackingView);
        addShipmentView = (AddShipmentView) findViewById(R.id.addShipmentView);
        // Views must be found before setupViews wires their listeners and before the presenter can
        // call back into them.
        setupToolbar(toolbar);
        setupViews();

        // Extras are read before the session check, since a valid session leads straight to
        // syncData and showDefault.
        presenter.setupExtras(getIntent().getExtras());
        presenter.validateSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate may already have finished the activity for a missing session, and then no
        // subscriptions or sync are started.
        if (!isFinishing()) {
            presenter.setupObservables();
            presenter.syncStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, matching the observables that are set up again on every resume.
        presenter.doOnPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_my_shipments:
                MyShipmentsActivity.start(this);
                return true;
            case R.id.action_settings:
                SettingsActivity.start(this);
                return true;
            case R.id.action_feedback:
                FeedbackActivity.start(this);
                return true;
            case R.id.action_logout:
                // Logout is handed to the application instance; this activity does not finish
                // itself here.
                IxnelioApp.getInstance().logout();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupViews() {
        shipmentPickupView.setListener(this);
        pickupTrackingView.setup(this);
        // The tracking view's web view reports both to this activity and to the tracking view
        // itself.
        pickupTrackingView.webview.setListener(this, pickupTrackingView);
        addShipmentView.setListener(this);
        addShipmentSheet = BottomSheetBehavior.from(addShipmentView);
        addShipmentSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // slideOffset goes from 0 when the sheet is collapsed to 1 when it is expanded,
                // and is negative toward hidden; the view adapts its content to the offset.
                addShipmentView.onBottomSheetScroll(slideOffset);
            }
        });
    }

    /**
     * The sheet peeks with its add button while there is no list (and so no add button) to show
     */
    private void collapseAddShipmentSheet() {
        // Example: a status with shipments hides the sheet. With no status yet, or a status with
        // neither shipments nor a pickup, the sheet collapses to its peek.
        boolean hasList = presenter.hasStatus()
                && (presenter.getStatus().hasShipments() || presenter.getStatus().hasPickup());
        addShipmentSheet.setState(hasList ? BottomSheetBehavior.STATE_HIDDEN : BottomSheetBehavior.STATE_COLLAPSED);
    }

    // ------------------------------------------------------------
    // MainView
    // ------------------------------------------------------------

    @Override
    public void onSessionCheck(boolean hasSession) {
        // Starting WelcomeActivity and then finishing removes this screen, so back from the
        // welcome flow does not return here; the return skips the sync.
        if (!hasSession) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }
        presenter.syncData();
        presenter.showDefault();
    }

    @Override
    public void onStatus(Status status) {
        // The tracking view shows while a pickup is summoned or on its way, and is hidden
        // otherwise.
        boolean isTracking = status.isSummoned() || status.isOnTheWay();
        pickupTrackingView.show(isTracking);
        if (isTracking) {
            pickupTrackingView.setStatus(status);
            // Expands the tracking sheet only when the presenter asks; otherwise the sheet keeps
            // its current state.
            if (presenter.shouldExpandWebviewUponInit()) {
                BottomSheetBehavior.from(pickupTrackingView).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        shipmentPickupView.show(status.isPickupReady());
        // Also called from onSystemSettings, so it runs again whenever either the status or the
        // system settings change.
        presenter.invalidateSystemStatus();
        // An open add sheet is left alone, so a status update does not close it while the user is
        // using it.
        if (addShipmentSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            collapseAddShipmentSheet();
        }
    }

    @Override
    public void onUser(User user) {
    }

    @Override
    public void onSystemSettings(uk.co.ixnelio.android.data.api.model.System system) {
        presenter.invalidateSystemStatus();
    }

    @Override
    public void onFirstTimeStateChanged() {
        // Runs showDefault again so the main content matches the new first time state.
        presenter.showDefault();
    }

    @Override
    public void showPickupShipments(String message, boolean enabled) {
        shipmentPickupView.setStatus(message, enabled);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void onProgress(boolean loading) {
        // Posted to the UI thread because progress may be reported from another thread.
        runOnUiThread(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    // ------------------------------------------------------------
    // Fragments
    // ------------------------------------------------------------

    @Override
    public void updateToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void updateToolbarTitle(int titleResId) {
        toolbar.setTitle(titleResId);
    }

    @Override
    public void showToolbarElevation(boolean show) {
        ViewCompat.setElevation(toolbar, show ? UtilScreen.dpToPixel(4) : 0);
    }

    @Override
    public void onAddShipmentClicked() {
        // Both the fragment's add button and the sheet's own add button open the sheet fully.
        addShipmentSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // ------------------------------------------------------------
    // Views
    // ------------------------------------------------------------

    @Override
    public void onAddressSendClicked() {
        // The sheet returns to its rest state before the new activity opens, so it is not left
        // open on return.
        collapseAddShipmentSheet();
        ShipmentActivity.start(this);
    }

    @Override
    public void onEbaySendClicked() {
        collapseAddShipmentSheet();
        EbayActivity.start(this);
    }

    @Override
    public void onBtnAddClicked() {
        addShipmentSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onBtnCloseClicked() {
        collapseAddShipmentSheet();
    }

    @Override
    public void onPickupClicked() {
        PickupActivity.start(this);
    }

    @Override
    public void onCancelPickupClicked() {
        // Cancelling is handed to the presenter; no views are changed here.
        presenter.cancelPickup();
    }
}
