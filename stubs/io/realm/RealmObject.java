// Stands in for io.realm.RealmObject of Realm Java 1.x (see Realm.java).
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient boolean managed;

    transient boolean deleted;

    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        Realm.delete(this);
    }

    public final boolean isManaged() {
        return managed && !deleted;
    }
}
