/*
 * Defines a Realm-stored customs line (description, quantity, value and owning shipment id) that
 * IxnelioService creates, updates and deletes under a shipment. A line made on the device gets a
 * temporary id, built from Constants.PREFIX_TMP_ID plus a caller-supplied suffix, and isTmp()
 * tells such lines apart from ones with server ids. Response wraps the line returned by the
 * customs item endpoints.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import uk.co.ixnelio.android.util.Constants;

public class Customsitem extends RealmObject {
    @PrimaryKey
    private String id;
    private String description;
    private Integer quantity;
    private Double value;
    private String shipmentId;

    public Customsitem() {
    }

    /**
     * The id is the primary key, so each tmpId suffix must be unique among stored lines, or a
     * second line will clash with the first.
     */
    public Customsitem(String tmpId) {
        id = Constants.PREFIX_TMP_ID + tmpId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public Double getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setValue(Double value) {
        this.value = value;
    }


    public static class Response {
        private Customsitem customsitem;

        public Customsitem getCustomsitem() {
            return customsitem;
        }
    }

    public static final String KEY_ID = "id";

    /**
     * Uses contains rather than startsWith, so the prefix anywhere in the id counts, and a null id
     * reports false.
     */
    public boolean isTmp() {
        return getId() != null && getId().contains(Constants.PREFIX_TMP_ID);
    }
}
