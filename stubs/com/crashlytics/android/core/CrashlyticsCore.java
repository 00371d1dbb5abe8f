// Stand-in for Crashlytics (com.crashlytics.android), crash reporting that is not ours: the core kit, which
// reports nothing.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    public static class Builder {

        /**
         * The flag is ignored here; Crashlytics turns reporting off with it.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
