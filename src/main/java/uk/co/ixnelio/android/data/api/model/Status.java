/*
 * Realm-stored status for one user, keyed by userId, holding a status string, an optional pickup
 * and a list of shipments. Status checks compare the string case-insensitively against StatusType
 * constants. The summoned and on-the-way checks also require a pickup. addShipment uses those
 * checks to decide whether a new shipment goes into this record's own list or into the pickup's
 * list.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import uk.co.ixnelio.android.data.type.StatusType;

@SuppressWarnings("unused")
public class Status extends RealmObject {

    public final static String KEY_ID = "userId";

    @PrimaryKey
    private String userId;

    private String status;

    private String pickupMessage;

    private RealmList<Shipment> shipments;

    private Pickup pickup;

    public String getStatus() {
        return status;
    }

    public String getPickupMessage() {
        return pickupMessage;
    }

    public RealmList<Shipment> getShipments() {
        return shipments;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public boolean hasPickup() {
        return getPickup() != null;
    }

    public boolean hasShipments() {
        return getShipments() != null && getShipments().size() > 0;
    }

    /**
     * Creates the list on first use. When idle, the shipment goes first in the own list, so the
     * newest comes first. When summoned or on the way, it goes first in the pickup's list instead.
     * Under any other status it is not added.
     */
    public void addShipment(Shipment shipment) {
        if (getShipments() == null) {
            this.shipments = new RealmList<Shipment>();
        }
        if (isIdle()) {
            getShipments().add(0, shipment);
        } else if ((isOnTheWay() || isSummoned()) && hasPickup()) {
            getPickup().getShipments().add(0, shipment);
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public void setPickupMessage(String pickupMessage) {
        this.pickupMessage = pickupMessage;
    }

    public boolean isPickupReady() {
        return isIdle() && hasShipments();
    }

    public boolean isIdle() {
        // The constant is the receiver, so a null status gives false rather than throwing.
        return StatusType.IDLE.equalsIgnoreCase(getStatus());
    }

    public boolean isSummoned() {
        return StatusType.SUMMONED.equalsIgnoreCase(getStatus()) && hasPickup();
    }

    public boolean isOnTheWay() {
        return StatusType.ON_THE_WAY.equalsIgnoreCase(getStatus()) && hasPickup();
    }

    /**
     * The pickup user's flag decides only while summoned or on the way with a user set; otherwise,
     * for example when idle, editing is allowed.
     */
    public boolean isShipmentEditingAllowed() {
        if ((isSummoned() || isOnTheWay()) && hasPickup() && getPickup().getUser() != null) {
            return getPickup().getUser().allowEditingWhilePickup();
        } else {
            return true;
        }
    }
}
