// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), the push service that is not ours: a
// message as delivered, its sender in "from", its notification body in "gcm.notification.body", its data in the
// other keys.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String KEY_BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.")) data.put(key, String.valueOf(bundle.get(key)));
        }
        return data;
    }

    public Notification getNotification() {
        return bundle.containsKey(KEY_BODY) ? new Notification(bundle.getString(KEY_BODY)) : null;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
