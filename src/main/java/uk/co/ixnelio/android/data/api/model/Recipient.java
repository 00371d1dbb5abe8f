/*
 * Stores one recipient's contact and address in Realm, with its shipments, and adds helpers that
 * format the address for display and read integer flags as booleans. The String constructor gives
 * an id carrying Constants.PREFIX_TMP_ID, which isTmp later detects, so recipients built that way
 * can be told apart. Getters and setters route through the realmGet$/realmSet$ accessors so
 * managed instances use Realm's proxy. Three nested wrappers each expose one recipient or a list
 * of them.
 */
package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RecipientRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import uk.co.ixnelio.android.util.Constants;

public class Recipient extends RealmObject implements RecipientRealmProxyInterface {
    /**
     * Must stay equal to the id field's name, because Realm resolves query field names against the
     * model's fields.
     */
    public static final String KEY_ID = "id";
    @PrimaryKey
    private String id;
    private String userId;
    private String company;
    private String name;
    private String phone;
    private String address1;
    private String address2;
    /**
     * street1 and street2 are separate from address1 and address2; the combining helpers read only
     * address1, address2, city, postcode and country.
     */
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String postcode;
    private String country;
    private String instructions;
    /**
     * Integer flags read by needsCustoms and isTrouva; only the value 1 counts as true.
     */
    private Integer needsCustoms;
    private Integer isTrouva;

    private RealmList<Shipment> shipments;

    /**
     * Public no-argument constructor, which Realm requires to create instances itself.
     */
    public Recipient() {
    }

    /**
     * Puts Constants.PREFIX_TMP_ID in front of the given value, so given "42" the id is that
     * prefix followed by "42", and isTmp then reports true. The field is set directly, which on a
     * new unmanaged object has the same effect as realmSet$id.
     */
    public Recipient(String id) {
        this.id = Constants.PREFIX_TMP_ID + id;
    }

    public String getUserId(){
        return realmGet$userId();
    }

    /**
     * Null or any value other than 1 gives false; the null check comes first because comparing a
     * null Integer with 1 would unbox it and throw.
     */
    public boolean needsCustoms(){
        return getNeedsCustoms() != null && getNeedsCustoms() == 1;
    }

    public boolean isTrouva(){
        return getIsTrouva() != null && getIsTrouva() == 1;
    }

    private Integer getNeedsCustoms() {
        return realmGet$needsCustoms();
    }

    private Integer getIsTrouva() {
        return realmGet$isTrouva();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public void setAddress1(String address1) {
        realmSet$address1(address1);
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public void setAddress2(String address2) {
        realmSet$address2(address2);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getPostcode() {
        return realmGet$postcode();
    }

    public void setPostcode(String postcode) {
        realmSet$postcode(postcode);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getInstructions() {
        return realmGet$instructions();
    }

    public void setInstructions(String instructions) {
        realmSet$instructions(instructions);
    }

    public RealmList<Shipment> getShipments() {
        return realmGet$shipments();
    }

    public void setShipments(RealmList<Shipment> shipments) {
        realmSet$shipments(shipments);
    }

    /**
     * Looks for the prefix anywhere in the id with contains, not only at its start; a null or
     * empty id is never temporary.
     */
    public boolean isTmp() {
        return !TextUtils.isEmpty(getId()) && getId().contains(Constants.PREFIX_TMP_ID);
    }

    /**
     * Appends ", " and address2 only when address2 is non-empty: "A" and "B" give "A, B", while
     * "A" with an empty address2 gives "A". address1 is not null-checked, so a null address1 comes
     * out as the text "null".
     */
    public String getAddressStreetCombined() {
        return getAddress1() + (TextUtils.isEmpty(getAddress2()) ? "" : ", " + getAddress2());
    }

    /**
     * Turns a null city or postcode into "" first, then adds ", " only when both are non-empty:
     * "C" and "P" give "C, P", a null city with "P" gives "P", and two empties give "".
     */
    public String getAddressCityCombined() {
        String city = getCity() == null ? "" : getCity();
        String postCode = getPostcode() == null ? "" : getPostcode();
        return city + (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(postCode) ? ", " : "") + postCode;
    }

    public String getStreet1() {
        return realmGet$street1();
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    /**
     * Unlike getAddressCityCombined, it always writes both separators and does no null or empty
     * handling: "C", "P", "K" give "C, P, K", and a null postcode gives "C, null, K".
     */
    public String getAddressCountryCombined() {
        return getCity() + ", " + getPostcode() + ", " + getCountry();
    }

    /**
     * Nothing in this file assigns the wrapped fields, so each getter returns null until something
     * else fills it. ResponseAddresses differs from ResponseArray only in the field name under
     * which it holds the list.
     */
    public static class Response{
        private Recipient recipient;

        public Recipient getRecipient(){
            return recipient;
        }
    }

    public static class ResponseArray{
        private List<Recipient> recipients;

        public List<Recipient> getRecipients(){
            return recipients;
        }
    }

    public static class ResponseAddresses{
        private List<Recipient> addresses;

        public List<Recipient> getAddresses() {
            return addresses;
        }
    }

    /**
     * Accessors for RecipientRealmProxyInterface; plain field reads on an unmanaged object,
     * overridden by Realm's proxy on a managed one.
     */
    @Override
    public String realmGet$address1() {
        return address1;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$instructions() {
        return instructions;
    }

    @Override
    public Integer realmGet$isTrouva() {
        return isTrouva;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$needsCustoms() {
        return needsCustoms;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$postcode() {
        return postcode;
    }

    @Override
    public RealmList realmGet$shipments() {
        return shipments;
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

    @Override
    public String realmGet$userId() {
        return userId;
    }

    /**
     * Plain assignments on an unmanaged object; setId and the other public setters all pass
     * through these.
     */
    @Override
    public void realmSet$address1(String value) {
        this.address1 = value;
    }

    @Override
    public void realmSet$address2(String value) {
        this.address2 = value;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public void realmSet$company(String value) {
        this.company = value;
    }

    @Override
    public void realmSet$country(String value) {
        this.country = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$instructions(String value) {
        this.instructions = value;
    }

    @Override
    public void realmSet$isTrouva(Integer value) {
        this.isTrouva = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$needsCustoms(Integer value) {
        this.needsCustoms = value;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public void realmSet$postcode(String value) {
        this.postcode = value;
    }

    @Override
    public void realmSet$shipments(RealmList value) {
        this.shipments = value;
    }

    @Override
    public void realmSet$state(String value) {
        this.state = value;
    }

    @Override
    public void realmSet$street1(String value) {
        this.street1 = value;
    }

    @Override
    public void realmSet$street2(String value) {
        this.street2 = value;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }
}
