/*
 * Declares paired realmGet$/realmSet$ accessors for the twelve fields of an angel record, each
 * pair sharing one field's name and type, so the record's data is read and written through one
 * contract.
 */
package io.realm;

public interface AngelRealmProxyInterface {
    /**
     * id and teamId are boxed Integer, so null can mean no value, distinct from zero; the other
     * ten fields are Strings.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$ofId();
    public void realmSet$ofId(String value);
    public String realmGet$ofName();
    public void realmSet$ofName(String value);
    public String realmGet$ofPhone();
    public void realmSet$ofPhone(String value);
    public String realmGet$ofVehicleType();
    public void realmSet$ofVehicleType(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public Integer realmGet$teamId();
    public void realmSet$teamId(Integer value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
}
