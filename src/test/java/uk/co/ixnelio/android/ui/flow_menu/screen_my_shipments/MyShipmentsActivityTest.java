/*
 * Covers the pickups screen: setUp creates, through the backend and the API, one pickup holding
 * one ready shipment and marks it fully shipped. Tests reach that pickup either from the menu or
 * from a notification intent carrying its id, then follow pickup, its shipments and tracking. One
 * test checks that a recreated screen keeps the pickup one step above the list on the back stack.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import example.shipping.backend.Backend;

import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_menu.MenuScreens;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.tracking.ShipmentTrackingActivity;

@RunWith(RobolectricTestRunner.class)
public class MyShipmentsActivityTest {

    private String shipmentId;
    private String pickupId;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        User user = TestBackend.signIn("Ann Lee");
        shipmentId = Backend.createShipment(user.getId(), "Bob Stone", "United Kingdom", "ready");
        // A payment method is put on the account before the pickup is created through the API.
        Backend.setPaymentMethod(user.getId(), "Visa ending 1111");
        // Only the id is set on the shipment; the pickup request refers to the existing backend
        // shipment by it.
        Shipment shipment = new Shipment();
        shipment.setId(shipmentId);
        Recipient sender = new Recipient();
        sender.setName("Ann Lee");
        sender.setAddress1("2 Low Road");
        sender.setCity("London");
        sender.setPostcode("SW1A 2AA");
        sender.setCountry("United Kingdom");
        RealmList<Shipment> shipments = new RealmList<>();
        shipments.add(shipment);
        sender.setShipments(shipments);
        // The created pickup's id is kept for the notification intent.
        pickupId = ApiManager.getInstance().createPickup(sender).toBlocking().first().response().body().getId();
        // The backend status FullyShipped is shown by the screen as the subtitle "Shipped".
        Backend.setPickupStatus(pickupId, "FullyShipped");
    }

    private RecyclerView list(MyShipmentsActivity activity, int size) throws Exception {
        TestBackend.await(() -> {
            RecyclerView list = (RecyclerView) activity.frameLayout.findViewById(R.id.recyclerView);
            // Matching both the adapter count and the child count waits until the rows are laid
            // out, so getChildAt works on the returned list.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == size
                    && list.getChildCount() == size;
        });
        return (RecyclerView) activity.frameLayout.findViewById(R.id.recyclerView);
    }

    @Test
    public void pickupsAreListedAndAShipmentTracked() throws Exception {
        MyShipmentsActivity activity = MenuScreens.open(R.id.action_my_shipments, MyShipmentsActivity.class);

        list(activity, 1).getChildAt(0).performClick();
        // The subtitle can be null before the pickup loads; it is replaced by an empty string
        // because contentEquals throws on null.
        TestBackend.await(() -> "Shipped".contentEquals(activity.toolbar.getSubtitle() == null ? "" : activity.toolbar.getSubtitle()));
        assertTrue(activity.toolbar.getTitle().toString().startsWith("Pickup of "));

        // Inside the pickup, the same list now holds the pickup's single shipment, whose cover
        // opens tracking.
        list(activity, 1).getChildAt(0).findViewById(R.id.containerCover).performClick();
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        assertEquals(shipmentId, tracking.getStringExtra("shipment_id"));

        ShipmentTrackingActivity trackingActivity = Robolectric.buildActivity(ShipmentTrackingActivity.class, tracking).setup().get();
        TestBackend.await(() -> shadowOf((WebView) trackingActivity.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        assertEquals("Bob Stone", ((TextView) trackingActivity.findViewById(R.id.txtTitleAddress)).getText().toString());
        // The tracking page URL contains the shipment id.
        assertTrue(shadowOf((WebView) trackingActivity.findViewById(R.id.webview)).getLastLoadedUrl().contains(shipmentId));
    }

    private ActivityController<MyShipmentsActivity> openFromNotification() {
        // An intent with no action or data, just the component and the pickup id, as a
        // notification would carry.
        Intent push = new Intent(null, null, RuntimeEnvironment.getApplication(), MyShipmentsActivity.class);
        return Robolectric.buildActivity(MyShipmentsActivity.class, push.putExtra("pickup_id", pickupId)).setup();
    }

    @Test
    public void aNotificationOpensItsPickup() throws Exception {
        MyShipmentsActivity activity = openFromNotification().get();

        // Opened from the notification, the first row is already a shipment inside the pickup, as
        // its cover view shows.
        assertNotNull(list(activity, 1).getChildAt(0).findViewById(R.id.containerCover));
        assertEquals("Shipped", String.valueOf(activity.toolbar.getSubtitle()));
    }

    @Test
    public void aNotificationsPickupStaysOneStepAboveThePickupsWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MyShipmentsActivity> controller = openFromNotification();
        list(controller.get(), 1);

        MyShipmentsActivity activity = controller.recreate().get();
        list(activity, 1);
        // One back stack entry means the pickup still sits above the pickups list after
        // recreation.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
