// Stands in for io.realm.RealmModel of Realm Java 1.x (see Realm.java).
package io.realm;

public interface RealmModel {
}
