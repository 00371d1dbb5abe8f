/*
 * Robolectric tests that drive the pickup booking flow from the main screen and then check the
 * pickups the test backend records. setUp resets the backend, signs in a user and creates one
 * ready shipment; shipmentId picks the shipment the next booking covers. openFromMainScreen opens
 * the pickup screen from the main screen's pickup button and keeps the main controller so a test
 * can resume it later. bookFromNewAddress fills the new-address form and taps Next. book creates a
 * pickup directly through ApiManager without the UI, so a test can put the backend into a prior
 * state.
 */
package uk.co.ixnelio.android.ui.flow_pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braintreepayments.api.BraintreePaymentActivity;

import example.shipping.backend.Backend;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PickupActivityTest {

    private User user;
    /**
     * Shipment the next booking covers. Set in setUp; tests that need a second shipment, not yet
     * picked up, replace it before booking again.
     */
    private String shipmentId;
    /**
     * Controller of the MainActivity built by openFromMainScreen. It is left paused, and the first
     * test resumes it to reach the tracking view.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Reset comes first so pickups and shipments from an earlier test don't affect the size
        // checks and the index-0 lookups below.
        TestBackend.reset();
        user = TestBackend.signIn("Ann Lee");
        shipmentId = Backend.createShipment(user.getId(), "Bob", "United Kingdom", "ready");
    }

    /**
     * With a payment method on file, booking from a new address finishes the pickup screen and
     * stores the first pickup as Summoned. On the resumed main screen, cancelling from the
     * tracking view and confirming it hides the view and changes the stored status to Cancelled.
     */
    @Test
    public void booksFromNewAddressThenMainScreenTracksAndCancelsIt() throws Exception {
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        PickupActivity pickup = openFromMainScreen();
        bookFromNewAddress(pickup, "SW4 7TS");
        TestBackend.await(pickup::isFinishing);
        assertEquals("Summoned", Backend.pickups(user.getId()).get(0).get("status").getAsString());

        // Main was paused when the pickup screen opened; resuming it gives it the chance to show
        // the tracking view for the new pickup.
        main.resume();
        View tracking = main.get().findViewById(R.id.pickupTrackingView);
        TestBackend.await(tracking::isShown);
        tracking.findViewById(R.id.btnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the view to hide before reading the backend, so the status is checked only
        // after the cancel has gone through.
        TestBackend.await(() -> !tracking.isShown());
        assertEquals("Cancelled", Backend.pickups(user.getId()).get(0).get("status").getAsString());
    }

    /**
     * No payment method is set, so tapping Next leads to a payment screen started for a result.
     * The test hands that screen's untouched result back and expects a toast, the pickup screen
     * still open and no stored pickup.
     */
    @Test
    public void withoutPaymentMethodTheCancelledSetupBooksNothing() throws Exception {
        PickupActivity pickup = openFromMainScreen();
        bookFromNewAddress(pickup, "SW4 7TS");
        ShadowActivity shadow = shadowOf(pickup);
        ShadowActivity.IntentForResult setup;
        do { // the started activities are recorded app-wide: skip those started before the payment screen
            TestBackend.await(() -> shadow.peekNextStartedActivityForResult() != null);
            setup = shadow.getNextStartedActivityForResult();
        } while (!BraintreePaymentActivity.class.getName().equals(setup.intent.getComponent().getClassName()));
        // Built and set up with the captured intent but never used, so its result code stays at
        // Android's default, RESULT_CANCELED.
        Activity payment = Robolectric.buildActivity(BraintreePaymentActivity.class, setup.intent).setup().get();

        // Delivers that result to the pickup screen under the request code it started with, as the
        // framework would when the payment screen returns.
        shadow.callOnActivityResult(setup.requestCode, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertTrue(ShadowToast.showedToast(pickup.getString(R.string.message_pickup_payment_method_canceled)));
        assertFalse(pickup.isFinishing());
        assertTrue(Backend.pickups(user.getId()).isEmpty());
    }

    /**
     * A first pickup from M1 1PW makes that sender a previous address. Tapping it in the list
     * shows a popup whose message names the postcode, and OK books a second pickup, for two in
     * all.
     */
    @Test
    public void previousAddressOutsideTheAreaShowsServicePopupAndBooksOnOk() throws Exception {
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        // Marks the first pickup FullyShipped so it is no longer active, the state in which the
        // backend refuses a second pickup.
        Backend.setPickupStatus(book("M1 1PW"), "FullyShipped");
        // A fresh shipment, so the second booking covers a shipment the first pickup did not
        // already include.
        shipmentId = Backend.createShipment(user.getId(), "Cy", "United Kingdom", "ready");
        PickupActivity pickup = openFromMainScreen();
        RecyclerView list = (RecyclerView) pickup.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns null until row 0 is bound, so the click waits
        // for it.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) popup.findViewById(android.R.id.message)).getText().toString().contains("M1 1PW"));
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(pickup::isFinishing);
        assertEquals(2, Backend.pickups(user.getId()).size());
    }

    /**
     * An active pickup made through the API makes the UI booking fail with the backend's toast.
     * The user then taps Next again, and the gateway is down when the popup's OK is pressed. The
     * screen must still leave its in-progress state so the user can try again.
     */
    @Test
    public void aFailedPaymentCheckAfterARefusedBookingLetsTheUserTryAgain() throws Exception {
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        PickupActivity pickup = openFromMainScreen();
        // Made after the screen opened; book below uses this new id.
        shipmentId = Backend.createShipment(user.getId(), "Cy", "United Kingdom", "ready");
        book("SW4 7TS"); // the backend refuses a second pickup while this one is active
        bookFromNewAddress(pickup, "M1 1PW");
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions must hold together: the refusal toast alone does not prove the screen
        // has left its in-progress state.
        TestBackend.await(() -> "You already have a pickup booked".equals(ShadowToast.getTextOfLatestToast())
                && !pickup.isInProgress());

        pickup.findViewById(R.id.btnNext).performClick();
        // The compare is by identity: it waits until a new dialog object has replaced the first
        // popup.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != popup);
        // Taken down after the new popup appears but before its OK, so the check that OK triggers
        // is the call that fails.
        TestBackend.gatewayDown();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> !pickup.isInProgress());
    }

    /**
     * Waits until the pickup button is shown and at least one Country is stored in the default
     * Realm, then taps the button. It pauses main, as happens when another activity comes on top,
     * and builds PickupActivity from the intent main started.
     */
    private PickupActivity openFromMainScreen() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View btnPickup = main.get().findViewById(R.id.btnPickup);
        TestBackend.await(() -> btnPickup.isShown() && Realm.getDefaultInstance().where(Country.class).findFirst() != null);
        btnPickup.performClick();
        main.pause();
        return Robolectric.buildActivity(PickupActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills only name, first address line and postcode before tapping Next; each caller chooses
     * the postcode.
     */
    private void bookFromNewAddress(PickupActivity pickup, String postcode) throws Exception {
        TestBackend.await(() -> true);
        ((EditText) pickup.findViewById(R.id.editTextName)).setText("Ann Lee");
        ((EditText) pickup.findViewById(R.id.editTextAddress1)).setText("2 Low Road");
        ((EditText) pickup.findViewById(R.id.editTextAreaCode)).setText(postcode);
        pickup.findViewById(R.id.btnNext).performClick();
    }

    /** Books a pickup of the shipment from the postcode, whose sender is then a previous address; answers its id */
    private String book(String postcode) {
        Recipient sender = new Recipient("1");
        sender.setName("Ann Lee");
        sender.setAddress1("48 Market Street");
        sender.setCity("Manchester");
        sender.setPostcode(postcode);
        sender.setCountry("United Kingdom");
        Shipment shipment = new Shipment();
        shipment.setId(shipmentId);
        RealmList<Shipment> shipments = new RealmList<>();
        shipments.add(shipment);
        sender.setShipments(shipments);
        // Blocks on the first emission, so the pickup already exists on the backend when the
        // caller continues.
        return ApiManager.getInstance().createPickup(sender).toBlocking().first().response().body().getId();
    }
}
