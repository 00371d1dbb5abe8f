/*
 * Tests how the app handles a push message. push builds an intent as the push service would and
 * starts whichever service the manifest resolves for it. The first test creates a real pickup on
 * the test backend and checks the notification's text and target screen. It then opens that screen
 * and watches the toolbar subtitle follow the pickup's status after the next push. The second test
 * checks that two notifications shown under different ids each open the pickup of their own push.
 */
package uk.co.ixnelio.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.google.gson.Gson;

import example.shipping.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.TestBackend;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.MyShipmentsActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    // Hands a pickup event's message (2 picked up, 6 shipped) to the service the manifest names for MESSAGING_EVENT, as the push service does
    @SuppressWarnings("unchecked")
    private static void push(String eventId, String pickupId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("from", "ixnelio").putExtra("eventId", eventId).putExtra("pickupId", pickupId)
                .putExtra("message", "Your items were picked up");
        // Resolving through the package manager checks the manifest entry as well as the service
        // class.
        String service = app.getPackageManager().resolveService(message, 0).serviceInfo.name;
        // create, then startCommand with flags 0 and start id 1, runs the service's normal start
        // path with this message.
        Robolectric.buildService((Class<? extends Service>) Class.forName(service), message).create().startCommand(0, 1);
    }

    @Test
    public void pickupMessageOpensMyShipmentsOnThePickupWhichResyncsOnTheNextMessage() throws Exception {
        String userId = TestBackend.signIn("Ann Lee").getId();
        String shipmentId = Backend.createShipment(userId, "Bo Li", "United Kingdom", "ready");
        Backend.setPaymentMethod(userId, "Visa ending 1111");
        Recipient sender = new Gson().fromJson("{name:'Ann Lee', address1:'1 High Street', city:'London',"
                + " postcode:'SW1A 1AA', country:'United Kingdom', shipments:[{id:'" + shipmentId + "'}]}", Recipient.class);
        // Creates the pickup over HTTP for the ready shipment, using the sender parsed above. Its
        // id is then carried in each push.
        String pickupId = ApiManager.getInstance().createPickup(sender).toBlocking().first().response().body().getId();

        push("2", pickupId);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted comes from the pickup push above.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your items were picked up", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = opened(notification);
        assertEquals(MyShipmentsActivity.class.getName(), open.getComponent().getClassName());

        MyShipmentsActivity screen = Robolectric.buildActivity(MyShipmentsActivity.class, open).setup().get();
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        // The subtitle shows the searching text once the screen has loaded the pickup. The wait
        // polls while idling the main looper.
        TestBackend.await(() -> "Looking for a courier".equals(String.valueOf(toolbar.getSubtitle())));
        // Only the backend status changes here. The subtitle must reach the on-the-way text after
        // the next push.
        Backend.setPickupStatus(pickupId, "OnTheWay");
        push("2", pickupId);
        TestBackend.await(() -> "Sam is on the way".equals(String.valueOf(toolbar.getSubtitle())));
    }

    @Test
    public void eachNotificationShowingOpensThePickupItsPushNamed() throws Exception {
        push("6", "1001");
        push("2", "1002");
        ShadowNotificationManager showing = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // getNotification takes a notification id; ids 6 and 2 match the pushed eventIds. Each
        // notification must keep the pickup_id of its own push.
        assertEquals("1001", opened(showing.getNotification(6)).getStringExtra("pickup_id"));
        assertEquals("1002", opened(showing.getNotification(2)).getStringExtra("pickup_id"));
    }

    /** The screen a tap on the notification opens: the last of its intents */
    private static Intent opened(Notification notification) {
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent may save several intents as a back stack; the last is the screen
        // shown on top.
        return opens[opens.length - 1];
    }
}
