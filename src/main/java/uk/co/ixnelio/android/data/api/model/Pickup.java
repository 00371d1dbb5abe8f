/*
 * Holds one pickup as a Realm-persisted record: contact and address text, status display values,
 * dates kept as raw strings, costs, linked user and angel objects, and lists of shipments and
 * notes. Every public getter reads through its realmGet$ accessor instead of the field, and the
 * only public setter, setAngel, writes through realmSet$angel. That routing lets calls reach
 * Realm's proxy when the object is managed and the plain fields otherwise. A handful of helpers
 * turn stored values into ready answers: a colour int, completion and fully-shipped flags, a Date,
 * and whether shipments exist. The nested Response and ResponseArray types wrap one pickup or a
 * list of them.
 */
package uk.co.ixnelio.android.data.api.model;

import android.graphics.Color;
import android.text.TextUtils;

import io.realm.PickupRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

import uk.co.ixnelio.android.util.Constants;

public class Pickup extends RealmObject implements PickupRealmProxyInterface {
    /**
     * Name to use when querying by primary key; it must stay equal to the id field's name, because
     * Realm resolves query field names against the model's own fields.
     */
    public static final String KEY_ID = "id";
    /**
     * Realm primary key: at most one stored Pickup per id value, compared as exact text.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String phone;
    private String instructions;
    private String address1;
    private String address2;
    private String postcode;
    private String city;
    private String state;
    private String country;
    private String status;
    private String statusText;
    private String statusColor;
    private String statusIcon;
    /**
     * The three date fields stay as unparsed strings; only datetime has a conversion, through
     * getDateFormatted.
     */
    private String datetime;
    private String dateNotBefore;
    private String datePickedUp;
    private String trackingURL;
    private String ofId;
    private String ofShortId;
    private Integer ofState;
    private String ofRecipientId;
    private String ofWorker;
    private String ofLat;
    private String ofLng;
    /**
     * Costs and counters are boxed and stay null until set, so unboxing them into int or double
     * arithmetic without a check throws NullPointerException. pickupCost is an Integer while the
     * other cost fields are Double.
     */
    private Integer pickupCost;
    private Double shippingCost;
    private Double totalCost;
    private Double discount;
    private Double wrappingCost;
    /**
     * Stored as an Integer flag rather than a boolean; isCompleted treats only the value 1 as
     * true.
     */
    private Integer completed;
    private Integer secondsElapsed;
    private Angel angel;
    /**
     * Realm to-many links; on an unmanaged instance they stay null until assigned, which
     * hasShipments guards against.
     */
    private RealmList<Shipment> shipments;
    private RealmList<Note> notes;
    private User user;

    private Integer trouvaMerged;
    private String trouvaOrderId;
    private String trouvaOrderNumber;
    private String trouvaShopId;
    private Integer trouvaMergedPickupId;
    private Integer isTrouva;
    private Integer voucherId;
    private String ofDestinationId;

    public String getStatusText() {
        return realmGet$statusText();
    }

    public String getStatusColor() {
        return realmGet$statusColor();
    }

    /**
     * Returns Color.BLACK when statusColor is null or empty. Otherwise the string goes to
     * Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot read. Example: "#FF0000" gives 0xFFFF0000, an
     * opaque red.
     */
    public int getStatusColorParsed() {
        return TextUtils.isEmpty(getStatusColor()) ? Color.BLACK : Color.parseColor(getStatusColor());
    }

    public String getStatusIcon() {
        return realmGet$statusIcon();
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public Angel getAngel() {
        return realmGet$angel();
    }

    public String getCity() {
        return realmGet$city();
    }

    public Integer getCompleted() {
        return realmGet$completed();
    }

    /**
     * Null, or any value other than 1 such as 0 or 2, gives false. The null check must come first,
     * because comparing a null Integer with 1 unboxes it and throws.
     */
    public boolean isCompleted(){
        return getCompleted() != null && getCompleted() == 1;
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getDateNotBefore() {
        return realmGet$dateNotBefore();
    }

    public String getDatePickedUp() {
        return realmGet$datePickedUp();
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    /**
     * Passes the raw datetime string to Constants.getDateFormatted, so the Date returned, and what
     * a null or unreadable datetime yields, come from that helper.
     */
    public Date getDateFormatted(){
        return Constants.getDateFormatted(getDatetime());
    }

    public Double getDiscount() {
        return realmGet$discount();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getInstructions() {
        return realmGet$instructions();
    }

    public Integer getIsTrouva() {
        return realmGet$isTrouva();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * realmGet$notes returns a raw RealmList, so narrowing it to List<Note> here is an unchecked
     * conversion and does not inspect the elements.
     */
    public List<Note> getNotes() {
        return realmGet$notes();
    }

    public String getOfDestinationId() {
        return realmGet$ofDestinationId();
    }

    public String getOfId() {
        return realmGet$ofId();
    }

    public String getOfLat() {
        return realmGet$ofLat();
    }

    public String getOfLng() {
        return realmGet$ofLng();
    }

    public String getOfRecipientId() {
        return realmGet$ofRecipientId();
    }

    public String getOfShortId() {
        return realmGet$ofShortId();
    }

    public Integer getOfState() {
        return realmGet$ofState();
    }

    public String getOfWorker() {
        return realmGet$ofWorker();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public Integer getPickupCost() {
        return realmGet$pickupCost();
    }

    public String getPostcode() {
        return realmGet$postcode();
    }

    public Integer getSecondsElapsed() {
        return realmGet$secondsElapsed();
    }

    public List<Shipment> getShipments() {
        return realmGet$shipments();
    }

    public Double getShippingCost() {
        return realmGet$shippingCost();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getStatus(){
        return realmGet$status();
    }

    /**
     * True only for the exact, case-sensitive text "FullyShipped"; null, empty and any other
     * status such as "fullyshipped" give false. The isEmpty guard keeps equals from being called
     * on null.
     */
    public boolean isFullyShipped(){
        return !TextUtils.isEmpty(getStatus()) && getStatus().equals("FullyShipped");
    }

    public Double getTotalCost() {
        return realmGet$totalCost();
    }

    public String getTrackingURL() {
        return realmGet$trackingURL();
    }

    public Integer getTrouvaMerged() {
        return realmGet$trouvaMerged();
    }

    public Integer getTrouvaMergedPickupId() {
        return realmGet$trouvaMergedPickupId();
    }

    public String getTrouvaOrderId() {
        return realmGet$trouvaOrderId();
    }

    public String getTrouvaOrderNumber() {
        return realmGet$trouvaOrderNumber();
    }

    public String getTrouvaShopId() {
        return realmGet$trouvaShopId();
    }

    public User getUser() {
        return realmGet$user();
    }

    public Integer getVoucherId() {
        return realmGet$voucherId();
    }

    public Double getWrappingCost() {
        return realmGet$wrappingCost();
    }

    /**
     * Writes through realmSet$angel so that on a managed pickup the link is stored by Realm's
     * proxy; for a managed object this must run inside a Realm write transaction.
     */
    public void setAngel(Angel angel) {
        realmSet$angel(angel);
    }

    /**
     * False for a null list as well as an empty one, so callers can test this before iterating
     * getShipments.
     */
    public boolean hasShipments(){
        return getShipments() != null && getShipments().size() > 0;
    }

    /**
     * Wrapper for a reply holding a single pickup; nothing in this file assigns the field, so
     * getPickup returns null until something else fills it.
     */
    public static class Response{
        private Pickup pickup;

        public Pickup getPickup() {
            return pickup;
        }
    }

    /**
     * Same as Response but for a list; getPickups returns the held list itself, or null when it
     * was never filled.
     */
    public static class ResponseArray{
        private List<Pickup> pickups;

        public List<Pickup> getPickups() {
            return pickups;
        }
    }

    /**
     * Accessors required by PickupRealmProxyInterface. On an unmanaged Pickup they read the
     * fields, and Realm's proxy subclass overrides them for managed objects so the public getters
     * see stored values.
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
    public Angel realmGet$angel() {
        return angel;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public Integer realmGet$completed() {
        return completed;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$dateNotBefore() {
        return dateNotBefore;
    }

    @Override
    public String realmGet$datePickedUp() {
        return datePickedUp;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public Double realmGet$discount() {
        return discount;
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

    /**
     * Returns the raw RealmList type the interface declares; getNotes presents it as List<Note>.
     */
    @Override
    public RealmList realmGet$notes() {
        return notes;
    }

    @Override
    public String realmGet$ofDestinationId() {
        return ofDestinationId;
    }

    @Override
    public String realmGet$ofId() {
        return ofId;
    }

    @Override
    public String realmGet$ofLat() {
        return ofLat;
    }

    @Override
    public String realmGet$ofLng() {
        return ofLng;
    }

    @Override
    public String realmGet$ofRecipientId() {
        return ofRecipientId;
    }

    @Override
    public String realmGet$ofShortId() {
        return ofShortId;
    }

    @Override
    public Integer realmGet$ofState() {
        return ofState;
    }

    @Override
    public String realmGet$ofWorker() {
        return ofWorker;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public Integer realmGet$pickupCost() {
        return pickupCost;
    }

    @Override
    public String realmGet$postcode() {
        return postcode;
    }

    @Override
    public Integer realmGet$secondsElapsed() {
        return secondsElapsed;
    }

    /**
     * Raw RealmList as declared by the interface; getShipments presents it as List<Shipment>.
     */
    @Override
    public RealmList realmGet$shipments() {
        return shipments;
    }

    @Override
    public Double realmGet$shippingCost() {
        return shippingCost;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$statusColor() {
        return statusColor;
    }

    @Override
    public String realmGet$statusIcon() {
        return statusIcon;
    }

    @Override
    public String realmGet$statusText() {
        return statusText;
    }

    @Override
    public Double realmGet$totalCost() {
        return totalCost;
    }

    @Override
    public String realmGet$trackingURL() {
        return trackingURL;
    }

    @Override
    public Integer realmGet$trouvaMerged() {
        return trouvaMerged;
    }

    @Override
    public Integer realmGet$trouvaMergedPickupId() {
        return trouvaMergedPickupId;
    }

    @Override
    public String realmGet$trouvaOrderId() {
        return trouvaOrderId;
    }

    @Override
    public String realmGet$trouvaOrderNumber() {
        return trouvaOrderNumber;
    }

    @Override
    public String realmGet$trouvaShopId() {
        return trouvaShopId;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public Integer realmGet$voucherId() {
        return voucherId;
    }

    @Override
    public Double realmGet$wrappingCost() {
        return wrappingCost;
    }

    /**
     * Setters required by the proxy interface; on an unmanaged object each just assigns its field,
     * null included, and apart from setAngel they are the only writers of a pickup's values.
     */
    @Override
    public void realmSet$address1(String value) {
        address1 = value;
    }

    @Override
    public void realmSet$address2(String value) {
        address2 = value;
    }

    @Override
    public void realmSet$angel(Angel value) {
        angel = value;
    }

    @Override
    public void realmSet$city(String value) {
        city = value;
    }

    @Override
    public void realmSet$completed(Integer value) {
        completed = value;
    }

    @Override
    public void realmSet$country(String value) {
        country = value;
    }

    @Override
    public void realmSet$dateNotBefore(String value) {
        dateNotBefore = value;
    }

    @Override
    public void realmSet$datePickedUp(String value) {
        datePickedUp = value;
    }

    @Override
    public void realmSet$datetime(String value) {
        datetime = value;
    }

    @Override
    public void realmSet$discount(Double value) {
        discount = value;
    }

    /**
     * Changes the primary key, so the value must stay unique among stored pickups.
     */
    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public void realmSet$instructions(String value) {
        instructions = value;
    }

    @Override
    public void realmSet$isTrouva(Integer value) {
        isTrouva = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$notes(RealmList value) {
        notes = value;
    }

    @Override
    public void realmSet$ofDestinationId(String value) {
        ofDestinationId = value;
    }

    @Override
    public void realmSet$ofId(String value) {
        ofId = value;
    }

    @Override
    public void realmSet$ofLat(String value) {
        ofLat = value;
    }

    @Override
    public void realmSet$ofLng(String value) {
        ofLng = value;
    }

    @Override
    public void realmSet$ofRecipientId(String value) {
        ofRecipientId = value;
    }

    @Override
    public void realmSet$ofShortId(String value) {
        ofShortId = value;
    }

    @Override
    public void realmSet$ofState(Integer value) {
        ofState = value;
    }

    @Override
    public void realmSet$ofWorker(String value) {
        ofWorker = value;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }

    @Override
    public void realmSet$pickupCost(Integer value) {
        pickupCost = value;
    }

    @Override
    public void realmSet$postcode(String value) {
        postcode = value;
    }

    @Override
    public void realmSet$secondsElapsed(Integer value) {
        secondsElapsed = value;
    }

    @Override
    public void realmSet$shipments(RealmList value) {
        shipments = value;
    }

    @Override
    public void realmSet$shippingCost(Double value) {
        shippingCost = value;
    }

    @Override
    public void realmSet$state(String value) {
        state = value;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public void realmSet$statusColor(String value) {
        statusColor = value;
    }

    @Override
    public void realmSet$statusIcon(String value) {
        statusIcon = value;
    }

    @Override
    public void realmSet$statusText(String value) {
        statusText = value;
    }

    @Override
    public void realmSet$totalCost(Double value) {
        totalCost = value;
    }

    @Override
    public void realmSet$trackingURL(String value) {
        trackingURL = value;
    }

    @Override
    public void realmSet$trouvaMerged(Integer value) {
        trouvaMerged = value;
    }

    @Override
    public void realmSet$trouvaMergedPickupId(Integer value) {
        trouvaMergedPickupId = value;
    }

    @Override
    public void realmSet$trouvaOrderId(String value) {
        trouvaOrderId = value;
    }

    @Override
    public void realmSet$trouvaOrderNumber(String value) {
        trouvaOrderNumber = value;
    }

    @Override
    public void realmSet$trouvaShopId(String value) {
        trouvaShopId = value;
    }

    @Override
    public void realmSet$user(User value) {
        user = value;
    }

    @Override
    public void realmSet$voucherId(Integer value) {
        voucherId = value;
    }

    @Override
    public void realmSet$wrappingCost(Double value) {
        wrappingCost = value;
    }
}
