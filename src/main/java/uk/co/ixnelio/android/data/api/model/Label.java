/*
 * Describes one label record stored in Realm, with carrier, cost, service codes, tracking code,
 * status, file and related ids. Every public getter forwards to its realmGet$ accessor, which an
 * unmanaged instance answers from the plain field and a Realm-managed subclass can override.
 * Values are written only through the realmSet$ methods, since no public setters exist. Numbers
 * use boxed Double and Integer types, so any of them can be null.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.LabelRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("unused")
public class Label extends RealmObject implements LabelRealmProxyInterface {

    public String getCarrier() {
        return realmGet$carrier();
    }

    /**
     * Returns a boxed Double, so unboxing it into a primitive double throws NullPointerException
     * when cost was never set.
     */
    public Double getCost() {
        return realmGet$cost();
    }

    /**
     * The date and time come back as the raw stored string, with no parsing or format check here,
     * so callers must parse it themselves.
     */
    public String getDatetime() {
        return realmGet$datetime();
    }

    public Integer getDays() {
        return realmGet$days();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getFile() {
        return realmGet$file();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getInvoice() {
        return realmGet$invoice();
    }

    /**
     * Held as an Integer rather than a boolean, so callers must compare values themselves and
     * handle null.
     */
    public Integer getPurchased() {
        return realmGet$purchased();
    }

    public String getRefID() {
        return realmGet$refID();
    }

    public String getServiceCode() {
        return realmGet$serviceCode();
    }

    /**
     * A second, independent string; nothing here falls back to it when serviceCode is null.
     */
    public String getServiceCodeAlt() {
        return realmGet$serviceCodeAlt();
    }

    /**
     * Refers to another record by number only, with no Realm link, so nothing here checks that the
     * referenced record exists.
     */
    public Integer getShipmentId() {
        return realmGet$shipmentId();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getTrackingCode() {
        return realmGet$trackingCode();
    }

    /**
     * Field names double as Realm column names, so renaming one changes the stored schema and
     * needs a Realm migration.
     */
    private String carrier;

    private Double cost;

    private String datetime;

    private Integer days;

    private String description;

    private String file;

    private Integer id;

    private String invoice;

    private Integer purchased;

    private String refID;

    private String serviceCode;

    private String serviceCodeAlt;

    private Integer shipmentId;

    private String status;

    private String title;

    private String trackingCode;

    @Override
    public String realmGet$carrier() {
        return carrier;
    }

    @Override
    public Double realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public Integer realmGet$days() {
        return days;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$file() {
        return file;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$invoice() {
        return invoice;
    }

    @Override
    public Integer realmGet$purchased() {
        return purchased;
    }

    @Override
    public String realmGet$refID() {
        return refID;
    }

    @Override
    public String realmGet$serviceCode() {
        return serviceCode;
    }

    @Override
    public String realmGet$serviceCodeAlt() {
        return serviceCodeAlt;
    }

    @Override
    public Integer realmGet$shipmentId() {
        return shipmentId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$trackingCode() {
        return trackingCode;
    }

    @Override
    public void realmSet$carrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public void realmSet$cost(Double cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public void realmSet$days(Integer days) {
        this.days = days;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$file(String file) {
        this.file = file;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$invoice(String invoice) {
        this.invoice = invoice;
    }

    @Override
    public void realmSet$purchased(Integer purchased) {
        this.purchased = purchased;
    }

    @Override
    public void realmSet$refID(String refID) {
        this.refID = refID;
    }

    @Override
    public void realmSet$serviceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    @Override
    public void realmSet$serviceCodeAlt(String serviceCodeAlt) {
        this.serviceCodeAlt = serviceCodeAlt;
    }

    @Override
    public void realmSet$shipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$trackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

}
