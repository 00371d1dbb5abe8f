/*
 * Declares a getter and setter pair for a list of Pickup rows and a user id string.
 */
package io.realm;

import uk.co.ixnelio.android.data.api.model.Pickup;

public interface MyPickupsRealmProxyInterface {
    public RealmList<Pickup> realmGet$pickups();
    public void realmSet$pickups(RealmList<Pickup> value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
