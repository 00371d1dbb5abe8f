/*
 * Stores one address record keyed by place_id in Realm and exposes its street, city, postcode,
 * state and country through read-only getters. The getters go through the realmGet$ accessors so
 * Realm's proxy can serve managed instances, and the realmSet$ methods are the only writers.
 * Response wraps a single place.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.PlaceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Place extends RealmObject implements PlaceRealmProxyInterface {
    /**
     * Equals the field name place_id rather than "id", because Realm resolves query field names
     * against the model's fields; getId is only a read of that same field.
     */
    public static final String KEY_ID = "place_id";
    @PrimaryKey
    private String place_id;
    private String street1;
    private String street2;
    private String city;
    private String postcode;
    private String state;
    private String country;

    public String getId() {
        return realmGet$place_id();
    }

    public String getStreet1() {
        return realmGet$street1();
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getPostcode() {
        return realmGet$postcode();
    }

    public String getState() {
        return realmGet$state();
    }

    public static class Response {
        private Place place;

        public Place getPlace(){
            return place;
        }
    }

    /**
     * Accessors for PlaceRealmProxyInterface; plain field reads on an unmanaged object, overridden
     * by Realm's proxy on a managed one.
     */
    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$place_id() {
        return place_id;
    }

    @Override
    public String realmGet$postcode() {
        return postcode;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$street1() {
        return street1;
    }

    @Override
    public String realmGet$street2() {
        return street2;
    }

    /**
     * The only writers of a Place's fields; each replaces the value as given, including null.
     */
    @Override
    public void realmSet$city(String value) {
        city = value;
    }

    @Override
    public void realmSet$country(String value) {
        country = value;
    }

    @Override
    public void realmSet$place_id(String value) {
        place_id = value;
    }

    @Override
    public void realmSet$postcode(String value) {
        postcode = value;
    }

    @Override
    public void realmSet$state(String value) {
        state = value;
    }

    @Override
    public void realmSet$street1(String value) {
        street1 = value;
    }

    @Override
    public void realmSet$street2(String value) {
        street2 = value;
    }
}
