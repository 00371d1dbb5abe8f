/*
 * Declares a getter and setter pair for each of six note fields: datetime, id, pickupId, text,
 * trouvaOrderNumber and username.
 */
package io.realm;

public interface NoteRealmProxyInterface {
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    /**
     * The id and pickupId are boxed Integer values, so either one may be null.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$pickupId();
    public void realmSet$pickupId(Integer value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$trouvaOrderNumber();
    public void realmSet$trouvaOrderNumber(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
