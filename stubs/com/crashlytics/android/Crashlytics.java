// Stand-in for Crashlytics (com.crashlytics.android), crash reporting that is not ours: a kit for Fabric.with
// that reports nothing.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static class Builder {

        /**
         * The core is ignored here, unlike Crashlytics, which builds with it.
         */
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
