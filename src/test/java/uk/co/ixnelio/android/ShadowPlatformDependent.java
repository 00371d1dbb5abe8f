package uk.co.ixnelio.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import rx.internal.util.PlatformDependent;

/** RxJava reads Build.VERSION through the system class loader, where Android's real Build cannot start
 * (its natives live in Robolectric's sandbox): answer "not Android" instead */
@Implements(PlatformDependent.class)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return PlatformDependent.ANDROID_API_VERSION_IS_NOT_ANDROID;
    }
}
