/*
 * Declares reader and writer pairs for a recipient: an id and a user id, a RealmList of Shipment
 * objects, name, company and address strings, a phone number, instructions and two Integer fields.
 * Each setter takes exactly the type its getter returns.
 */
package io.realm;

import uk.co.ixnelio.android.data.api.model.Shipment;

public interface RecipientRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    /**
     * This is the one collection field: a RealmList whose elements are Shipment model objects from
     * the app's api model package.
     */
    public RealmList<Shipment> realmGet$shipments();
    public void realmSet$shipments(RealmList<Shipment> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$street1();
    public void realmSet$street1(String value);
    public String realmGet$street2();
    public void realmSet$street2(String value);
    /**
     * These address1 and address2 accessors are declared separately from street1 and street2, so
     * the two pairs are distinct fields.
     */
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * These use Integer rather than int, so these two fields can be read and written as null as
     * well as a number.
     */
    public Integer realmGet$isTrouva();
    public void realmSet$isTrouva(Integer value);
    public Integer realmGet$needsCustoms();
    public void realmSet$needsCustoms(Integer value);
    public String realmGet$instructions();
    public void realmSet$instructions(String value);
}
