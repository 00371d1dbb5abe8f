/*
 * Declares seventeen reader and writer pairs for a shipping option's fields: carrier and service
 * details, delivery days, estimated cost, icons and display text lines. Two fields are Integer and
 * the rest are String.
 */
package io.realm;

public interface ShipoptionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * The option's id is a String but shipmentId is an Integer, so the two identifiers cannot be
     * compared or assigned to each other directly.
     */
    public Integer realmGet$shipmentId();
    public void realmSet$shipmentId(Integer value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$service();
    public void realmSet$service(String value);
    public String realmGet$carrier();
    public void realmSet$carrier(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$days();
    public void realmSet$days(Integer value);
    public String realmGet$daysDescription();
    public void realmSet$daysDescription(String value);
    /**
     * estimatedCost and guaranteed are Strings rather than numeric or boolean types, so arithmetic
     * on the cost needs it parsed first.
     */
    public String realmGet$estimatedCost();
    public void realmSet$estimatedCost(String value);
    public String realmGet$guaranteed();
    public void realmSet$guaranteed(String value);
    public String realmGet$serviceCode();
    public void realmSet$serviceCode(String value);
    public String realmGet$serviceCodeAlt();
    public void realmSet$serviceCodeAlt(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$iconSelected();
    public void realmSet$iconSelected(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$line1();
    public void realmSet$line1(String value);
    public String realmGet$line2();
    public void realmSet$line2(String value);
}
