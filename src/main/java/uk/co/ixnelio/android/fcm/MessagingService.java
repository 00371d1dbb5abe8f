/*
 * Receives Firebase Cloud Messaging messages and turns data payloads that carry an event id into
 * system notifications. onMessageReceived passes any non-empty data map to parseAndPush, which
 * builds a Push, picks a target activity from the event id, wraps it in a PendingIntent and shows
 * the notification under that id. Once a notification is shown, an EventPushNotification is posted
 * on PushBus, which delivers it on the main thread. A message with only a notification part is
 * logged and raises nothing from this service.
 */
package uk.co.ixnelio.android.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Push;
import uk.co.ixnelio.android.data.event.EventPushNotification;
import uk.co.ixnelio.android.data.type.PushEvent;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.MyShipmentsActivity;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;
import uk.co.ixnelio.android.util.Extras;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Messaging Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // An empty data map skips parsing, so nothing here builds a notification for it.
        if (remoteMessage.getData().size() > 0) {
            parseAndPush(remoteMessage.getData());
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Does nothing when the push has no event id, or when the id matches none of the six cases,
     * because intent then stays null.
     */
    public void parseAndPush(Map<String, String> data) {

        final Push push = Push.create(data);

        if(push.hasEventId()) {
            Intent intent = null;

            TaskStackBuilder stackBuilder = null;
            String title;

            // Falls back to the app name, so the notification has a title even when the push
            // carries none.
            if(push.hasEventTitle()) {
                title = push.getEventTitle();
            } else {
                title = getString(R.string.app_name);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.drawable.ic_push_default_small);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));

            // Type 1 opens MainActivity with the event id as an extra and no back stack; types 2
            // to 6 each open MyShipmentsActivity with the pickup id and a task stack.
            switch (push.getEventId()) {
                case PushEvent.TYPE1_ANGEL_AN_ROUTE:
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra(Extras.PUSH_EVENT_ID, push.getEventId());
                    break;
                case PushEvent.TYPE2_ITEMS_PICKED_UP:
                    intent = new Intent(this, MyShipmentsActivity.class);
                    intent.putExtra(Extras.PICKUP_ID, push.getPickupId());
                    stackBuilder = TaskStackBuilder.create(this);
                    // Adds the parent activities declared for MyShipmentsActivity, so pressing
                    // Back from the opened screen walks up that chain instead of leaving the app.
                    stackBuilder.addParentStack(MyShipmentsActivity.class);
                    break;
                case PushEvent.TYPE3_ITEMS_ARRIVED_WAREHOUSE:
                    intent = new Intent(this, MyShipmentsActivity.class);
                    intent.putExtra(Extras.PICKUP_ID, push.getPickupId());
                    stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MyShipmentsActivity.class);
                    break;
                case PushEvent.TYPE4_ITEMS_BEING_PROCESSED:
                    intent = new Intent(this, MyShipmentsActivity.class);
                    intent.putExtra(Extras.PICKUP_ID, push.getPickupId());
                    stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MyShipmentsActivity.class);
                    break;
                case PushEvent.TYPE5_CHARGED_PICKUP:
                    intent = new Intent(this, MyShipmentsActivity.class);
                    intent.putExtra(Extras.PICKUP_ID, push.getPickupId());
                    stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MyShipmentsActivity.class);
                    break;
                case PushEvent.TYPE6_ITEMS_GOT_SHIPPED:
                    intent = new Intent(this, MyShipmentsActivity.class);
                    intent.putExtra(Extras.PICKUP_ID, push.getPickupId());
                    stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MyShipmentsActivity.class);
                    break;
            }

            if(intent != null) {
                // If the target activity is already in the task, the activities above it are
                // cleared and it is brought to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent;

                if (stackBuilder == null) {
                    // Request code 0 with FLAG_ONE_SHOT: the PendingIntent can be sent only once,
                    // and every type-1 notification uses request code 0.
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                } else {
                    // The target intent is added after the parents so it sits on top of the built
                    // stack.
                    stackBuilder.addNextIntent(intent);
                    // Request code equals the event id; with FLAG_UPDATE_CURRENT, a second type-3
                    // push rewrites the pickup id extra of the existing type-3 PendingIntent
                    // instead of making a new one.
                    pendingIntent = stackBuilder.getPendingIntent(push.getEventId(), PendingIntent.FLAG_UPDATE_CURRENT);
                }

                notificationBuilder
                        .setContentTitle(title)
                        .setContentText(push.getMessage())
                        .setAutoCancel(true);

                // The expanded view shows the full message text, which the collapsed content text
                // may cut off.
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .bigText(push.getMessage()));

                notificationBuilder.setContentIntent(pendingIntent);



                NotificationManager notificationManager =
                        (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);

                // The notification id is the event id, so at most one notification per event type
                // is shown and a newer push of that type replaces the older one.
                notificationManager.notify(push.getEventId(), notificationBuilder.build());

                // Posted only after a notification is shown; PushBus moves delivery to the main
                // thread when this runs on another thread.
                PushBus.get().post(new EventPushNotification(push.getEventId()));
            }
        }
    }
}
