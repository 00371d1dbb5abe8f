/*
 * Tests the settings screen's three rows, for details, payment and eBay, each found by its view id
 * and read through text(). Most tests open the screen from the main menu with open(); one builds
 * it directly so it can be recreated. Each test clicks a row's action, waits for the result to
 * show, then checks the backend record, the row text and the latest toast.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.braintreepayments.api.BraintreePaymentActivity;
import com.google.gson.Gson;

import example.shipping.backend.Backend;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_menu.MenuScreens;
import uk.co.ixnelio.android.ui.flow_ebay.EbayActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private User user;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        user = TestBackend.signIn("Ann Lee");
    }

    /**
     * Opens settings the way a user does, from the main menu's settings item.
     */
    private void open() throws Exception {
        activity = MenuScreens.open(R.id.action_settings, SettingsActivity.class);
        TestBackend.await(() -> true);
    }

    private TextView text(int viewId, int id) {
        // Rows share child ids such as txtName and btnAction, so the search starts from the row to
        // find the right one.
        return (TextView) activity.findViewById(viewId).findViewById(id);
    }

    @Test
    public void detailsAreEditedAndSaved() throws Exception {
        open();
        assertEquals("Ann Lee", text(R.id.detailsView, R.id.txtName).getText().toString());
        // The details row's action opens the edit form, prefilled with the stored name.
        text(R.id.detailsView, R.id.btnAction).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.editTextName) != null
                && "Ann Lee".equals(((TextView) activity.findViewById(R.id.editTextName)).getText().toString()));

        ((TextView) activity.findViewById(R.id.editTextName)).setText("Ann Smith");
        ((TextView) activity.findViewById(R.id.editTextPhone)).setText("07700 900123");
        // Saving returns to the details row; the backend must hold both the new name and the new
        // phone, and the row must show the new name.
        activity.findViewById(R.id.btnNext).performClick();

        TestBackend.await(() -> activity.findViewById(R.id.detailsView) != null);
        assertEquals("Ann Smith", Backend.user(user.getId()).get("name").getAsString());
        assertEquals("07700 900123", Backend.user(user.getId()).get("phone").getAsString());
        assertEquals("Ann Smith", text(R.id.detailsView, R.id.txtName).getText().toString());
        assertEquals(activity.getString(R.string.message_details_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsBeingEditedStayShownWhenTheScreenIsRecreated() throws Exception {
        // Built directly rather than from the menu, because the controller is needed for
        // recreate().
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        text(R.id.detailsView, R.id.btnAction).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.editTextName) != null);
        ((TextView) activity.findViewById(R.id.editTextName)).setText("Ann Smith");

        // Text typed in the form must survive recreation; pressing back then returns to the
        // details row.
        activity = controller.recreate().get();
        TestBackend.await(() -> true);
        assertEquals("Ann Smith", ((TextView) activity.findViewById(R.id.editTextName)).getText().toString());
        activity.onBackPressed();
        TestBackend.await(() -> activity.findViewById(R.id.detailsView) != null);
    }

    @Test
    public void detailsStayOnceTheMainScreenSyncedAnActivePickup() throws Exception {
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        String shipmentId = Backend.createShipment(user.getId(), "Bo Li", "United Kingdom", "ready");
        // Gson parses this text leniently, so unquoted keys and single quotes are accepted; the
        // pickup refers to the shipment created above by its id.
        ApiManager.getInstance().createPickup(new Gson().fromJson("{name:'Ann Lee', address1:'1 High Street', city:'London',"
                + " postcode:'SW1A 1AA', country:'United Kingdom', shipments:[{id:'" + shipmentId + "'}]}", Recipient.class))
                .toBlocking().first();
        // The pickup exists before the menu opens, so the main screen that open() starts on the
        // way finds it active.
        open();
        // the main screen stores the synced status with its pickup and the pickup's user; Settings hear of it next
        Realm realm = Realm.getDefaultInstance();
        // A Pickup row appearing in Realm marks the sync as done; the realm instance is closed
        // once it has been used.
        TestBackend.await(() -> realm.where(Pickup.class).findFirst() != null);
        realm.close();
        TestBackend.await(() -> true);
        // The name and email must still be shown after settings hear of the sync.
        assertEquals("Ann Lee", text(R.id.detailsView, R.id.txtName).getText().toString());
        assertEquals(user.getEmail(), text(R.id.detailsView, R.id.txtEmail).getText().toString());
    }

    @Test
    public void paymentMethodIsDeletedAfterConfirming() throws Exception {
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        open();
        TestBackend.await(() -> "Visa ending 1111".equals(text(R.id.paymentView, R.id.txtDescription).getText().toString()));

        // On a row that already has a card, the action asks for confirmation; the positive button
        // of the latest dialog confirms the delete.
        text(R.id.paymentView, R.id.btnAction).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // An empty description and the Set label show that no payment method remains.
        TestBackend.await(() -> text(R.id.paymentView, R.id.txtDescription).getText().length() == 0);
        assertEquals(activity.getString(R.string.label_action_set), text(R.id.paymentView, R.id.btnAction).getText().toString());
        assertEquals(activity.getString(R.string.message_payment_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentMethodIsAddedThroughBraintree() throws Exception {
        open();
        text(R.id.paymentView, R.id.btnAction).performClick();
        // peek leaves the intent queued, so the wait can repeat until the Braintree intent
        // appears; getNextStartedActivityForResult then removes it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivityForResult().intent.getComponent()
                .getClassName().equals(BraintreePaymentActivity.class.getName()));
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The client token passed to Braintree is "client_token_" followed by the user id, as the
        // backend issues it.
        assertEquals("client_token_" + user.getId(), payment.getStringExtra("client_token"));

        // Braintree keeps the card it was given for the user, and answers the app with a nonce
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        // setTestNonce makes the Braintree screen finish with this nonce; its result code and
        // intent are handed back to settings as an activity result.
        BraintreePaymentActivity.setTestNonce("nonce");
        BraintreePaymentActivity screen = Robolectric.buildActivity(BraintreePaymentActivity.class, payment).setup().get();
        shadowOf(activity).receiveResult(payment, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // The row then shows the card description stored in the backend.
        TestBackend.await(() -> "Visa ending 1111".equals(text(R.id.paymentView, R.id.txtDescription).getText().toString()));
        assertEquals(activity.getString(R.string.message_payment_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ebayAccountIsConnectedThroughTheEbayScreen() throws Exception {
        open();
        text(R.id.ebayView, R.id.btnAction).performClick();
        Intent ebay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EbayActivity.class.getName(), ebay.getComponent().getClassName());
        // Settings open the eBay screen for a result with the authentication extra set, the
        // connect-only mode EbayActivityTest exercises.
        assertTrue(ebay.getBooleanExtra("authentication", false));
    }
}
