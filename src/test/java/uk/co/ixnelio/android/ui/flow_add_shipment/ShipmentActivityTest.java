/*
 * Drives the add-shipment screen under Robolectric against the test backend, with a user signed in
 * and camera permission granted before the activity is set up. Helpers find views by id, wait for
 * them with TestBackend.await and click them, then idle the main looper, since the screen's views
 * appear step by step. Tests cover the photo step, place search, filling the form from a previous
 * recipient, refusing an empty form and keeping a gallery picture. Results are checked on the
 * backend's stored shipments and on the latest toast.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import example.shipping.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.model.User;

@RunWith(RobolectricTestRunner.class)
public class ShipmentActivityTest {

    private User user;
    private ShipmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        user = TestBackend.signIn("Ann Lee");
        // Granted before setup, so the photo step can use the camera without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.setupActivity(ShipmentActivity.class);
    }

    private void takePhoto() throws Exception {
        click(R.id.btnTakePhoto);
        click(R.id.btnKeep);
    }

    @Test
    public void photoAndFoundPlaceCreateTheShipmentWithItsPhoto() throws Exception {
        takePhoto();
        RecyclerView places = search("baker");
        places.getChildAt(0).performClick();
        // Advances the main looper's clock by 100 ms, so work delayed after the tap runs before
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The form exists only after a place is chosen, so the view can be null at first.
        TestBackend.await(() -> view(R.id.editTextCity) != null && text(R.id.editTextCity).equals("London"));
        ((TextView) view(R.id.editTextName)).setText("Bob Stone");
        click(R.id.btnNext);

        // Waits until the shipment exists and also carries imageURL, so the photo is part of the
        // stored shipment.
        TestBackend.await(() -> Backend.shipments(user.getId()).size() == 1
                && Backend.shipments(user.getId()).get(0).has("imageURL"));
        JsonObject recipient = Backend.shipments(user.getId()).get(0).getAsJsonObject("recipient");
        assertEquals("Bob Stone", recipient.get("name").getAsString());
        assertEquals("221 Baker Street", recipient.get("address1").getAsString());
        assertEquals(activity.getString(R.string.message_shipment_created), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsPlacesAndPreviousRecipientFillsTheForm() throws Exception {
        Backend.createShipment(user.getId(), "Carl Dunn", "France", "draft");
        takePhoto();
        RecyclerView places = search("baker");
        // The query baker must give two places, the first showing 221 Baker Street.
        assertEquals("221 Baker Street", ((TextView) places.getChildAt(0).findViewById(R.id.txtAddress1)).getText().toString());
        click(R.id.btnClear);
        // Clearing the search must hide the result list.
        assertEquals(View.GONE, places.getVisibility());

        RecyclerView previous = (RecyclerView) view(R.id.previousRecyclerview);
        // One previous recipient is expected, from the draft shipment created for Carl Dunn.
        TestBackend.await(() -> previous.getChildCount() == 1);
        previous.getChildAt(0).performClick();
        TestBackend.await(() -> view(R.id.editTextName) != null && text(R.id.editTextName).equals("Carl Dunn"));
        // Choosing that recipient also fills the city stored with it.
        assertEquals("Paris", text(R.id.editTextCity));
    }

    @Test
    public void emptyAddressFormIsRefused() throws Exception {
        takePhoto();
        click(R.id.btnManually);
        TestBackend.await(() -> view(R.id.btnNext) != null);
        // With empty fields, Next is disabled. performClick still runs, and it must end in the
        // required-fields toast with no shipment created.
        assertFalse(view(R.id.btnNext).isEnabled());
        click(R.id.btnNext);
        assertEquals(activity.getString(R.string.error_form_fields_required), ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.shipments(user.getId()).isEmpty());
    }

    @Test
    public void galleryPictureIsPreviewedAndKept() throws Exception {
        click(R.id.btnGallery);
        // The gallery button starts an activity for result, and its intent is needed to deliver
        // the answer back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "parcel.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x40 JPEG written to the cache directory serves as the chosen picture.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(R.id.btnKeep);
        // The search box appearing shows that the picture was kept and the screen moved on.
        TestBackend.await(() -> view(R.id.searchBox) != null);
    }

    private RecyclerView search(String query) throws Exception {
        ((TextView) view(R.id.editSearch)).setText(query);
        RecyclerView places = (RecyclerView) view(R.id.recyclerview);
        // Waits for exactly two results, so a query giving any other count times out.
        TestBackend.await(() -> places.getChildCount() == 2);
        return places;
    }

    private void click(int id) throws Exception {
        TestBackend.await(() -> view(id) != null);
        view(id).performClick();
        // Idling after each click lets posted UI work finish before the next step looks for views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
