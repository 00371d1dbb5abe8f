/*
 * Carries the values of one push notification, built from a string key-value map by create, with
 * hasEventId and hasEventTitle telling callers which optional parts are present.
 */
package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

import java.util.Map;

public class Push {

    private int eventId;
    private String pickupId;
    private String angelImage;
    private String notificationId;
    private String message;
    private String eventTitle;

    public int getEventId() {
        return eventId;
    }

    public String getPickupId() {
        return pickupId;
    }

    public String getAngelImage() {
        return angelImage;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getMessage() {
        return message;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setPickupId(String pickupId) {
        this.pickupId = pickupId;
    }

    public void setAngelImage(String angelImage) {
        this.angelImage = angelImage;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    /**
     * An eventId of 0, which create also uses when the key is absent, means no event.
     */
    public boolean hasEventId(){
        return getEventId() != 0;
    }

    public boolean hasEventTitle(){
        return !TextUtils.isEmpty(getEventTitle());
    }

    /**
     * Every value except eventId is copied as-is, so an absent key leaves its field null. eventId
     * falls back to "0" when the key is missing, while a present key whose value is null or not a
     * decimal integer, such as "abc", makes Integer.valueOf throw NumberFormatException. Example:
     * {"eventId":"12"} gives eventId 12 and hasEventId true.
     */
    public static Push create(Map<String, String> data){
        Push push = new Push();
        push.setEventId(Integer.valueOf(data.containsKey("eventId") ? data.get("eventId") : "0"));
        push.setMessage(data.get("message"));
        push.setAngelImage(data.get("angelImage"));
        push.setNotificationId(data.get("notificationId"));
        push.setEventTitle(data.get("eventTitle"));
        push.setPickupId(data.get("pickupId"));

        return push;
    }


}
