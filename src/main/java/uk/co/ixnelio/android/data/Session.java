/*
 * Persists the signed-in user's id, OAuth token and device token in a private preferences file and
 * answers whether a session exists. Id and token are also cached in fields, loaded lazily from
 * storage and nulled by deleteSession, so reads after logout go back to the cleared file.
 */
package uk.co.ixnelio.android.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.shawnlin.preferencesmanager.PreferencesManager;

import uk.co.ixnelio.android.data.api.model.User;

public class Session extends PreferencesManager {
    private String id;
    private String token;
    private String deviceToken;
    @SuppressLint("StaticFieldLeak")
    private static Session session;
    private static final String KEY = Session.class.getSimpleName();

    public Session(Context context) {
        super(context);
    }

    public static Session getInstance(Context context) {
        if (session == null) {
            session = new Session(context);
        }
        return session;
    }

    @Override
    protected String getName() {
        return KEY;
    }

    @Override
    protected int getMode() {
        return Context.MODE_PRIVATE;
    }

    /**
     * A null user is ignored; otherwise fields and storage are both updated so the cached getters
     * match what was saved.
     */
    public void saveSession(User user) {
        if (user != null) {
            this.id = user.getId();
            this.token = user.getToken();
            putString("id", this.id);
            putString("oauth_token", this.token);
            saveDeviceToken(user.getDeviceToken());
        }
    }

    public String getDeviceToken() {
        return getString("device_token", "");
    }

    public void saveDeviceToken(String deviceToken) {
        putString("device_token", deviceToken);
    }

    public String getToken() {
        // A stored empty value is cached as "" rather than null, so the file is read at most once
        // until deleteSession nulls the field.
        if (token == null) {
            token = getString("oauth_token", "");
        }
        return token;
    }

    public String getId() {
        if (id == null) {
            id = getString("id", "");
        }
        return id;
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getId());
    }

    public boolean hasDeviceToken() {
        return !TextUtils.isEmpty(getDeviceToken());
    }

    public void deleteSession() {
        this.id = null;
        this.token = null;
        this.deviceToken = null;
        clear();
    }

}
