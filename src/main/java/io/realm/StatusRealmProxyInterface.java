/*
 * Declares reader and writer pairs for a status record: user id, status and pickup message
 * strings, a single Pickup object and a RealmList of Shipment objects.
 */
package io.realm;

import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Shipment;

public interface StatusRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$pickupMessage();
    public void realmSet$pickupMessage(String value);
    public Pickup realmGet$pickup();
    public void realmSet$pickup(Pickup value);
    public RealmList<Shipment> realmGet$shipments();
    public void realmSet$shipments(RealmList<Shipment> value);
}
