/*
 * Starts the Facebook SDK with the given context through one static call.
 */
package uk.co.ixnelio.android.misc;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class FacebookConfig {

    public static void init(final Context context) {
        FacebookSdk.sdkInitialize(context);
    }
}
