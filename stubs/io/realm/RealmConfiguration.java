// Stands in for io.realm.RealmConfiguration of Realm Java 1.x (see Realm.java); the store is in memory,
// so the file name and migration policy have nothing to act on.
package io.realm;

import android.content.Context;

public class RealmConfiguration {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder name(String name) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
