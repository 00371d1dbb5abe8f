/*
 * Declares reader and writer pairs for a reservation's five String fields and its Integer
 * quantity.
 */
package io.realm;

public interface ReservationRealmProxyInterface {
    public String realmGet$reservationId();
    public void realmSet$reservationId(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$objectDescription();
    public void realmSet$objectDescription(String value);
    public String realmGet$objectPhotoURL();
    public void realmSet$objectPhotoURL(String value);
    public String realmGet$objectURL();
    public void realmSet$objectURL(String value);
    /**
     * Quantity is a boxed Integer, so it may be set and read as null, unlike a primitive int.
     */
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
}
