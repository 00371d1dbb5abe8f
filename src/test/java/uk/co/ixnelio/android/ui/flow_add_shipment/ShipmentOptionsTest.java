/*
 * Drives the shipment edit flow end to end under Robolectric. Each test signs a user in against
 * TestBackend, has the backend create a shipment, and opens it from the main list, or for a draft
 * straight from an intent. It then clicks through the edit screens: summaryFromList opens the
 * summary, step follows whatever activity a click starts, and screen reports which fragment is the
 * current step. Results are checked both on screen and in the backend's stored JSON, read through
 * shipment(), and asynchronous loads are waited for with TestBackend.await rather than asserted at
 * once.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import example.shipping.backend.Backend;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview.CameraPreviewFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation.CostEstimationFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit.CustomsItemFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview.PreviewCustomsItemsFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time.DeliveryTimeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit.ShipmentEditActivity;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;

/** A ready shipment, opened from the shipments list, is completed and edited from its summary */
@RunWith(RobolectricTestRunner.class)
public class ShipmentOptionsTest {

    /**
     * Id of the user signed in for the current test; shipment() and the backend calls use it to
     * find that user's shipments.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Resetting before signing in gives every test an empty backend, so each test's single
        // shipment is the first one shipment() returns.
        TestBackend.reset();
        userId = TestBackend.signIn("Ann Lee").getId();
    }

    @Test
    public void optionChosenIsSavedWithoutCustomsInsideTheUk() throws Exception {
        ShipmentEditActivity summary = summaryFromList("United Kingdom");
        // Inside the UK the delivery-time change opens the option list directly; the France tests
        // below reach the customs form from the same button instead.
        ShipmentEditActivity edit = step(summary, R.id.btnChangeDeliveryTime);
        RecyclerView options = (RecyclerView) edit.findViewById(R.id.recyclerView);
        // Waiting for three child rows means the options have loaded and been laid out, so
        // getChildAt(1) below returns the second option rather than null.
        TestBackend.await(() -> options.getChildCount() == 3);
        assertTrue(screen(edit) instanceof DeliveryTimeFragment);

        options.getChildAt(1).performClick();
        edit.findViewById(R.id.btnNext).performClick();
        // The activity finishing right after Next shows that no customs step follows the choice
        // for a UK shipment.
        TestBackend.await(edit::isFinishing);

        // The second of the three rows is saved under this option id, and the summary that started
        // the edit shows the option's name without being reopened.
        assertEquals("uk_first", shipment().get("shipoptionId").getAsString());
        assertEquals("Royal Mail 1st Class", text(summary, R.id.txtDeliveryTimeLine1));
    }

    @Test
    public void draftWithoutOptionsOffersNoneAndStaysOpen() throws Exception {
        String id = Backend.createShipment(userId, "Bob", "United Kingdom", "draft");
        // Loads the backend's copy through the API, so the draft has the model's full shape before
        // its options are removed.
        Shipment draft = ApiManager.getInstance().getShipment(id).toBlocking().first().response().body().getShipment();
        draft.getShipoptions().clear();
        // an id of its own, that no screen left open by an earlier test shows
        draft.setId("without-options");
        Realm realm = Realm.getDefaultInstance();
        // The emptied copy is stored only in the local Realm under the new id; the backend keeps
        // the original with its options.
        realm.executeTransaction(r -> r.insertOrUpdate(draft));
        realm.close();
        // The two extras open the edit screen for that id and jump straight to the delivery-time
        // step, without passing through the summary.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShipmentEditActivity.class)
                .putExtra("shipment_id", draft.getId()).putExtra("edit_step_id", "delivery_time");
        ShipmentEditActivity edit = Robolectric.buildActivity(ShipmentEditActivity.class, start).setup().get();
        TestBackend.await(() -> screen(edit) instanceof DeliveryTimeFragment);

        edit.findViewById(R.id.btnNext).performClick();
        // Idling the main looper runs whatever the click posted, so the checks below see its
        // outcome: still no option rows, and the screen left open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getChildCount());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void customsItemIsAddedEditedAndDeletedForAbroad() throws Exception {
        ShipmentEditActivity edit = customsItemTyped();
        edit.findViewById(R.id.btnNext).performClick();
        // The preview shows the saved item as a row with a cover view; tapping it must reopen the
        // form with the stored description.
        TestBackend.await(() -> screen(edit) instanceof PreviewCustomsItemsFragment && edit.findViewById(R.id.containerCover) != null);

        edit.findViewById(R.id.containerCover).performClick();
        TestBackend.await(() -> screen(edit) instanceof CustomsItemFragment && "Book".equals(text(edit, R.id.editDescription)));
        type(edit, R.id.editQuantity, "3");
        edit.findViewById(R.id.btnNext).performClick();
        // The subtitle is quantity times unit value: 3 and 12.5 give "3 × £12.50", with the value
        // shown to two decimals after a pound sign.
        TestBackend.await(() -> edit.findViewById(R.id.txtDelete) != null && "3 × £12.50".equals(text(edit, R.id.txtSubtitle)));
        JsonObject item = shipment().getAsJsonArray("customsitems").get(0).getAsJsonObject();
        assertEquals(3, item.get("quantity").getAsInt());

        RecyclerView list = (RecyclerView) edit.findViewById(R.id.recyclerView);
        edit.findViewById(R.id.txtDelete).performClick();
        // Advances the main looper's clock by 150 ms, so work the delete posted with a delay of up
        // to that long runs before the backend is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        TestBackend.await(() -> shipment().getAsJsonArray("customsitems").size() == 0);
        // Once the last item is gone, the flow returns to the empty item form.
        TestBackend.await(() -> screen(edit) instanceof CustomsItemFragment);
        // The list captured before the delete still has exactly one decoration, so the swipe
        // handling was not attached a second time.
        assertEquals(1, itemDecorations(list));
    }

    @Test
    public void customsItemWithoutValueOrQuantityCannotBeSaved() throws Exception {
        ShipmentEditActivity edit = customsItemTyped();
        // Each field is cleared while the other two stay filled, so a disabled Next is due to that
        // field alone.
        type(edit, R.id.editValue, "");
        assertFalse(edit.findViewById(R.id.btnNext).isEnabled());
        type(edit, R.id.editValue, "12.5");
        type(edit, R.id.editQuantity, "");
        assertFalse(edit.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void customsItemDeleteThatFailsKeepsTheItemListed() throws Exception {
        ShipmentEditActivity edit = customsItemTyped();
        edit.findViewById(R.id.btnNext).performClick();
        TestBackend.await(() -> edit.findViewById(R.id.txtDelete) != null);

        // From here backend calls fail, so the delete cannot be stored and the row must stay in
        // the adapter.
        TestBackend.gatewayDown();
        edit.findViewById(R.id.txtDelete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        RecyclerView items = (RecyclerView) edit.findViewById(R.id.recyclerView);
        TestBackend.await(() -> items.getAdapter().getItemCount() == 1);
    }

    @Test
    public void estimateIsSentInGramsAndShownAgainInKg() throws Exception {
        ShipmentEditActivity summary = summaryFromList("United Kingdom");
        ShipmentEditActivity edit = step(summary, R.id.btnShippingCostChange);
        TestBackend.await(() -> screen(edit) instanceof CostEstimationFragment);
        type(edit, R.id.editWeight, "2.5");
        type(edit, R.id.editWidth, "30");
        type(edit, R.id.editHeight, "20");
        // Three of the four measurements are not enough to enable Estimate; the depth completes
        // the set.
        assertFalse(edit.findViewById(R.id.btnEstimate).isEnabled());
        type(edit, R.id.editDepth, "10");
        edit.findViewById(R.id.btnEstimate).performClick();
        TestBackend.await(() -> screen(edit) instanceof DeliveryTimeFragment);

        // 2.5 typed as kilograms reaches the backend as 2500, the weight in grams.
        assertEquals(2500, shipment().get("estWeight").getAsDouble(), 0);
        assertEquals("£4.85", text(summary, R.id.txtCost));
        // The delivery-time screen's Estimate button leads back to the form, where the stored 2500
        // g is shown as 2.5 again.
        edit.findViewById(R.id.btnEstimate).performClick();
        TestBackend.await(() -> screen(edit) instanceof CostEstimationFragment);
        assertEquals("2.5", text(edit, R.id.editWeight));
    }

    @Test
    public void partlyTypedNumberLeavesTheEstimateDisabled() throws Exception {
        // A lone "." as the depth is not a number, so the form counts as incomplete.
        ShipmentEditActivity edit = estimateTyped("2.5", ".");
        assertFalse(edit.findViewById(R.id.btnEstimate).isEnabled());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void estimateInPoundsUnderADecimalCommaLocaleIsSentInGrams() throws Exception {
        // Pounds are chosen in the app preferences before the screen opens, and the German locale
        // writes decimals with a comma while "5.5" is typed with a point; the backend must still
        // receive the weight in grams.
        IxnelioApp.getPreferences().setWeightUnit("lb");
        ShipmentEditActivity edit = estimateTyped("5.5", "10");
        edit.findViewById(R.id.btnEstimate).performClick();
        TestBackend.await(() -> screen(edit) instanceof DeliveryTimeFragment);
        assertEquals(2500, shipment().get("estWeight").getAsDouble(), 0);
    }

    @Test
    public void pictureRetakenFromTheSummaryIsUploaded() throws Exception {
        // The camera permission is granted before any screen opens, so the flow runs as it would
        // for a user who has already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShipmentEditActivity edit = step(summaryFromList("United Kingdom"), R.id.imgContainer);
        edit.findViewById(R.id.btnTakePhoto).performClick();
        TestBackend.await(() -> screen(edit) instanceof CameraPreviewFragment);
        edit.findViewById(R.id.btnKeep).performClick();
        TestBackend.await(edit::isFinishing);

        // Keeping the photo finishes the edit, and the backend shipment then carries an image URL.
        assertTrue(shipment().has("imageURL"));
    }

    /**
     * Opens the summary of a new ready shipment to the given country the way a user does, from the
     * first row of the main list; the shipment is created before MainActivity starts so that the
     * list's load includes it.
     */
    private ShipmentEditActivity summaryFromList(String country) throws Exception {
        Backend.createShipment(userId, "Bob", country, "ready");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // containerCover exists only once a row is shown, so its presence marks the list as
        // loaded.
        TestBackend.await(() -> main.findViewById(R.id.containerCover) != null);
        ShipmentEditActivity summary = step(main, R.id.containerCover);
        // The recipient's name appearing shows that the summary has loaded the shipment.
        TestBackend.await(() -> "Bob".equals(text(summary, R.id.txtName)));
        return summary;
    }

    /** Opens the customs item form of a ready shipment abroad and fills it in */
    private ShipmentEditActivity customsItemTyped() throws Exception {
        // France makes the shipment go abroad, so the delivery-time change leads to the customs
        // item form.
        ShipmentEditActivity edit = step(summaryFromList("France"), R.id.btnChangeDeliveryTime);
        TestBackend.await(() -> screen(edit) instanceof CustomsItemFragment);
        type(edit, R.id.editDescription, "Book");
        type(edit, R.id.editValue, "12.5");
        // All three fields are left filled, which the tests using this helper count on for Next to
        // start enabled.
        type(edit, R.id.editQuantity, "2");
        return edit;
    }

    /** Opens the cost estimation of a ready shipment inside the UK and types the weight and the sizes */
    private ShipmentEditActivity estimateTyped(String weight, String depth) throws Exception {
        ShipmentEditActivity edit = step(summaryFromList("United Kingdom"), R.id.btnShippingCostChange);
        TestBackend.await(() -> screen(edit) instanceof CostEstimationFragment);
        type(edit, R.id.editWeight, weight);
        type(edit, R.id.editWidth, "30");
        type(edit, R.id.editHeight, "20");
        type(edit, R.id.editDepth, depth);
        return edit;
    }

    /** Clicks the view and opens the edit screen that it starts */
    private ShipmentEditActivity step(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call takes the activity
        // started by this click.
        return Robolectric.buildActivity(ShipmentEditActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private JsonObject shipment() {
        // Each test creates one shipment, so the first entry of the user's backend list is the one
        // under test.
        return Backend.shipments(userId).get(0);
    }

    private static Fragment screen(ShipmentEditActivity activity) {
        // The edit screen hosts each step as the fragment in R.id.container, so its class tells
        // which step is current.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * setText fires the field's text watchers, so button enabling updates just as it would for
     * typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** How many decorations the list has; each swipe helper attached to it is one */
    private static int itemDecorations(RecyclerView list) throws ReflectiveOperationException {
        // RecyclerView keeps its decorations in this private list; reading it by reflection gives
        // the count, and getDeclaredField throws if the field is absent.
        java.lang.reflect.Field decorations = RecyclerView.class.getDeclaredField("mItemDecorations");
        decorations.setAccessible(true);
        return ((java.util.List<?>) decorations.get(list)).size();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
