/*
 * Declares accessor pairs for one customs line item, tied to its shipment by a String id.
 */
package io.realm;

public interface CustomsitemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$shipmentId();
    public void realmSet$shipmentId(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * quantity and value are boxed, so either may be null; value holds fractional amounts as a
     * Double.
     */
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    public Double realmGet$value();
    public void realmSet$value(Double value);
}
