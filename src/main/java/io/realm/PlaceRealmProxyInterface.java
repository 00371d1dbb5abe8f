/*
 * Declares seven pairs of accessors, each a realmGet$ reader and a realmSet$ writer over one
 * String field of an address, so an implementing class exposes them all in one uniform shape.
 */
package io.realm;

public interface PlaceRealmProxyInterface {
    public String realmGet$place_id();
    public void realmSet$place_id(String value);
    public String realmGet$street1();
    public void realmSet$street1(String value);
    public String realmGet$street2();
    public void realmSet$street2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
}
