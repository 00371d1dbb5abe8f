// Stand-in for Fabric (io.fabric.sdk.android), crash reporting and analytics that are not ours: starting it
// starts nothing, and nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
