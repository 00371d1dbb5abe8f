// Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not ours: its login screen signs in
// this device's Facebook user (made once per install) and answers with a new token.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public class FacebookActivity extends Activity {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_TOKEN = "access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("com.facebook.login", MODE_PRIVATE);
        String userId = prefs.getString(EXTRA_USER_ID, null);
        if (userId == null) {
            userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            prefs.edit().putString(EXTRA_USER_ID, userId).apply();
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_TOKEN, UUID.randomUUID().toString()));
        finish();
    }
}
