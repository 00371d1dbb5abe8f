// Stands in for com.shawnlin:preferences-manager (not served): a SharedPreferences store named by the
// subclass's getName(), opened with its getMode().
package com.shawnlin.preferencesmanager;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesManager {

    private final Context context;

    public PreferencesManager(Context context) {
        this.context = context.getApplicationContext();
    }

    protected abstract String getName();

    protected abstract int getMode();

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(getName(), getMode());
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void clear() {
        getPreferences().edit().clear().apply();
    }
}
