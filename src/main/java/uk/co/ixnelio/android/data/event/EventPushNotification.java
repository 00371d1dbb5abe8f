/*
 * Immutable holder for an event id passed in at construction.
 */
package uk.co.ixnelio.android.data.event;

public class EventPushNotification {

    private final int eventId;

    public EventPushNotification(int eventId) {
        this.eventId = eventId;
    }
}
