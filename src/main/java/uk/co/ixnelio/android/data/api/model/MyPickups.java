/*
 * Keeps one user's list of pickups in Realm, keyed by user id. Getters and setters pass through
 * the realmGet$ and realmSet$ accessors so a Realm-managed object can supply or store the values.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.MyPickupsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MyPickups extends RealmObject implements MyPickupsRealmProxyInterface {

    /**
     * Equals the userId field name, so it can name that field in Realm queries; renaming the field
     * breaks the match.
     */
    public static final String KEY_ID = "userId";

    public RealmList<Pickup> getPickups() {
        return realmGet$pickups();
    }

    public void setPickups(RealmList<Pickup> pickups) {
        realmSet$pickups(pickups);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * False both when the list is null and when it holds zero pickups.
     */
    public boolean hasPickups() {
        return getPickups() != null && getPickups().size() > 0;
    }

    private RealmList<Pickup> pickups;

    @PrimaryKey
    private String userId;

    @Override
    public RealmList realmGet$pickups() {
        return pickups;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$pickups(RealmList pickups) {
        this.pickups = pickups;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
