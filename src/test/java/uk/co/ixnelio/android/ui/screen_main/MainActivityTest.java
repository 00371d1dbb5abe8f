/*
 * Robolectric tests of MainActivity for signed-out, first-time and signed-in users against a reset
 * test backend. launch builds the activity and keeps its controller for pause and resume. The
 * helpers shown, list, rows and shipments read whichever fragment fills R.id.container and its
 * RecyclerView. shipments returns -1 unless ShipmentsFragment is shown, so a wait on a row count
 * is never met by the welcome fragment's rows. start and assertStarted check the next intent main
 * started, and start also builds that activity.
 */
package uk.co.ixnelio.android.ui.screen_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import example.shipping.backend.Backend;

import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.WebviewActivity;
import uk.co.ixnelio.android.ui.flow_add_shipment.ShipmentActivity;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit.ShipmentEditActivity;
import uk.co.ixnelio.android.ui.flow_ebay.EbayActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_feedback.FeedbackActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.MyShipmentsActivity;
import uk.co.ixnelio.android.ui.flow_menu.screen_settings.SettingsActivity;
import uk.co.ixnelio.android.ui.flow_pickup.PickupActivity;
import uk.co.ixnelio.android.ui.flow_welcome.screen_connect.ConnectFragment;
import uk.co.ixnelio.android.ui.flow_welcome.screen_welcome.WelcomeActivity;
import uk.co.ixnelio.android.ui.screen_main.screen_first_time.WelcomeFragment;
import uk.co.ixnelio.android.ui.screen_shipments.ShipmentsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Replaced on each launch; points at the most recently built main screen.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * With no session, MainActivity finishes at once and starts WelcomeActivity, whose container
     * holds ConnectFragment.
     */
    @Test
    public void launchedSignedOut_showsTheWelcomeScreen() {
        MainActivity main = launch();

        assertTrue(main.isFinishing());
        WelcomeActivity welcome = start(main, WelcomeActivity.class);
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConnectFragment);
    }

    /**
     * Two backend shipments appear as two rows, Bob's first. Clicking row 0's cover starts
     * ShipmentEditActivity with that shipment's id in shipment_id.
     */
    @Test
    public void signedIn_listsTheShipments_andOpensOne() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        String bob = Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
        Backend.createShipment(userId, "Eve Martin", "France", "ready");

        MainActivity main = launch();
        // Passes only once ShipmentsFragment is shown, because shipments gives -1 for any other
        // fragment.
        TestBackend.await(() -> shipments(main) == 2);

        RecyclerView list = list(main);
        assertEquals("Bob Smith", text(list.getChildAt(0), R.id.txtTitleAddress));
        assertEquals("Eve Martin", text(list.getChildAt(1), R.id.txtTitleAddress));
        list.getChildAt(0).findViewById(R.id.containerCover).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(ShipmentEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(bob, edit.getStringExtra("shipment_id"));
    }

    @Test
    public void aShipmentWhoseOptionIsNoLongerOffered_saysItsCostIsNotEstimated() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
        // the recipient moved abroad after a UK option was chosen: no option of theirs is selected, no cost known
        Recipient moved = new Gson().fromJson(Backend.shipments(userId).get(0).get("recipient"), Recipient.class);
        moved.setCountry("France");
        ApiManager.getInstance().updateRecipient(moved.getId(), moved).toBlocking().first();

        MainActivity main = launch();
        TestBackend.await(() -> shipments(main) == 1);
        assertEquals(main.getString(R.string.label_cost_not_estimated), text(list(main).getChildAt(0), R.id.txtEstimatedCost));
    }

    /**
     * Deleting row 0 and confirming leaves only the other shipment, both in the list and on the
     * backend, where it is matched by id.
     */
    @Test
    public void deletingAShipment_removesItAfterConfirmation() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
        String eve = Backend.createShipment(userId, "Eve Martin", "France", "ready");
        MainActivity main = launch();
        TestBackend.await(() -> shipments(main) == 2);

        list(main).getChildAt(0).findViewById(R.id.txtDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestBackend.await(() -> shipments(main) == 1);
        assertEquals("Eve Martin", text(list(main).getChildAt(0), R.id.txtTitleAddress));
        assertEquals(1, Backend.shipments(userId).size());
        assertEquals(eve, Backend.shipments(userId).get(0).get("id").getAsString());
    }

    /**
     * With no shipments, the container shows WelcomeFragment with two informative rows and a
     * greeting using the first word of the user's name. Row 0 opens a WebviewActivity titled How
     * it works, loading a URL that ends in /informative/0. After a shipment exists, pausing and
     * resuming brings up the shipment list.
     */
    @Test
    public void firstTime_showsTheInformatives_untilAShipmentIsMade() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        MainActivity main = launch();
        TestBackend.await(() -> shown(main) instanceof WelcomeFragment && rows(main) == 2);

        assertEquals("Welcome, Ann!", text(shown(main).getView(), R.id.txtTitle));
        list(main).getChildAt(0).performClick();
        WebviewActivity page = start(main, WebviewActivity.class);
        assertEquals("How it works", page.getSupportActionBar().getTitle());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("/informative/0"));

        Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
        // The pause and resume send the activity back through onResume before the wait expects one
        // shipment row.
        controller.pause().resume();
        TestBackend.await(() -> shipments(main) == 1);
    }

    @Test
    public void hub_startsTheScreensOfItsButtonsAndMenu_andLogsOut() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
        MainActivity main = launch();
        // Waits for both the list and the pickup bar so the taps below reach laid-out views.
        TestBackend.await(() -> shipments(main) == 1 && main.findViewById(R.id.shipmentPickupView).isShown());

        // The add-shipment sheet starts hidden; tapping drawmeLayout in the shown fragment expands
        // it.
        BottomSheetBehavior sheet = BottomSheetBehavior.from(main.findViewById(R.id.addShipmentView));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        click(shown(main).getView().findViewById(R.id.drawmeLayout));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // Each button goes through click so the debounce ends before the next tap, and
        // assertStarted consumes one intent per start.
        click(main.findViewById(R.id.btnSendAddress));
        assertStarted(main, ShipmentActivity.class);
        click(main.findViewById(R.id.btnSendEbay));
        assertStarted(main, EbayActivity.class);
        click(main.findViewById(R.id.btnPickup));
        assertStarted(main, PickupActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_my_shipments);
        assertStarted(main, MyShipmentsActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertStarted(main, SettingsActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        assertStarted(main, FeedbackActivity.class);

        // Logout ends the session and starts WelcomeActivity. The intent is read from the
        // application's shadow, not the activity's.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        assertFalse(IxnelioApp.getSession().hasSession());
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    }

    /**
     * A pickup created through ApiManager before launch shows in the tracking view as Summoned,
     * with the WebView on the pickup's tracking URL. Cancelling it and confirming hides the view,
     * and the backend records Cancelled.
     */
    @Test
    public void activePickup_showsItsTracking_andIsCancelledAfterConfirmation() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        Backend.setPaymentMethod(userId, "Visa ending 1111");
        Recipient sender = new Recipient();
        sender.setName("Ann Lee");
        sender.setAddress1("2 High Street");
        sender.setCity("London");
        sender.setPostcode("SW1A 1AA");
        sender.setCountry("United Kingdom");
        Shipment bob = new Shipment();
        bob.setId(Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready"));
        // The list is attached empty and then filled through getShipments, so the sender carries
        // exactly the one new shipment.
        sender.setShipments(new RealmList<>());
        sender.getShipments().add(bob);
        String trackingUrl = ApiManager.getInstance().createPickup(sender).toBlocking().first()
                .response().body().getTrackingURL();
        MainActivity main = launch();
        View tracking = main.findViewById(R.id.pickupTrackingView);
        // Waits for the shipment row as well, so the tracking assertions run after the first load.
        TestBackend.await(() -> tracking.isShown() && shipments(main) == 1);

        assertEquals(main.getString(R.string.title_pickup_tracking_summoned), text(tracking, R.id.txtStatusTitle));
        assertEquals(trackingUrl, shadowOf((WebView) tracking.findViewById(R.id.webview)).getLastLoadedUrl());
        click(tracking.findViewById(R.id.btnCancel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestBackend.await(() -> !tracking.isShown());
        assertEquals("Cancelled", Backend.pickups(userId).get(0).get("status").getAsString());
    }

    /**
     * A closed-service message set on the backend appears on the pickup bar, and the pickup button
     * is disabled.
     */
    @Test
    public void serviceClosed_showsItsTextOnThePickupBar_andDisablesPickup() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        Backend.createShipment(userId, "Bob Smith", "United Kingdom", "ready");
        Backend.setServiceClosed("Closed on Sundays");
        MainActivity main = launch();

        TestBackend.await(() -> "Closed on Sundays".equals(text(main.findViewById(R.id.shipmentPickupView), R.id.txtMessage)));
        assertFalse(main.findViewById(R.id.btnPickup).isEnabled());
    }

    /** Clicks and lets the click debouncing end, as the time between two taps does */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent, so a run of calls checks starts in the order they
     * happened.
     */
    private static void assertStarted(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Peeks before asserting so the same intent is still at hand to build the target activity
     * after assertStarted consumes it.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertStarted(from, type);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Null until a fragment has been placed in R.id.container.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) shown(main).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Gives 0 while no fragment is shown or the list has no adapter yet. Otherwise it counts the
     * RecyclerView's child views, the rows laid out so far, not the adapter's item count.
     */
    private static int rows(MainActivity main) {
        return shown(main) == null || list(main).getAdapter() == null ? 0 : list(main).getChildCount();
    }

    private static int shipments(MainActivity main) {
        return shown(main) instanceof ShipmentsFragment ? rows(main) : -1;
    }

    /**
     * Expects a TextView under that id in the given view and returns its text as a String.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
