// Stands in for io.realm.RealmList of Realm Java 1.x (see Realm.java).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
