package uk.co.ixnelio.android.util;

import io.realm.Realm;

public final class UtilRealm {

    /**
     * Closes a realm that may not have been opened yet or may be closed already
     */
    public static void close(Realm realm) {
        // A second call does nothing, since the realm then reports closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
