/*
 * Realm-stored list of reservations for one shop, keyed by shopId and exposed read-only through
 * getters.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("unused")
public class TrouvaInfo extends RealmObject {

    @PrimaryKey
    private String shopId;

    private RealmList<Reservation> reservations;

    public RealmList<Reservation> getReservations() {
        return reservations;
    }

    public String getShopId() {
        return shopId;
    }

}
