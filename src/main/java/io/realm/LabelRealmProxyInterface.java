/*
 * Declares paired accessors for the sixteen fields of a shipping label: id, two service codes,
 * title, description, cost, days, carrier, status, tracking code, purchased, file, reference id,
 * invoice, shipment id and datetime.
 */
package io.realm;

public interface LabelRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$serviceCode();
    public void realmSet$serviceCode(String value);
    public String realmGet$serviceCodeAlt();
    public void realmSet$serviceCodeAlt(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Double realmGet$cost();
    public void realmSet$cost(Double value);
    public Integer realmGet$days();
    public void realmSet$days(Integer value);
    public String realmGet$carrier();
    public void realmSet$carrier(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$trackingCode();
    public void realmSet$trackingCode(String value);
    /**
     * purchased is a boxed Integer, not a Boolean, so it can be null as well as any int value.
     */
    public Integer realmGet$purchased();
    public void realmSet$purchased(Integer value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$refID();
    public void realmSet$refID(String value);
    public String realmGet$invoice();
    public void realmSet$invoice(String value);
    /**
     * shipmentId is an Integer here, while the customs item keeps its shipmentId as a String, so
     * matching the two needs a conversion.
     */
    public Integer realmGet$shipmentId();
    public void realmSet$shipmentId(Integer value);
    /**
     * datetime is held as a plain String, so any date parsing or ordering happens outside this
     * contract.
     */
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
}
