/*
 * Declares accessor pairs for an authorization value, kept as a String, and a user id.
 */
package io.realm;

public interface EbayStatusRealmProxyInterface {
    public String realmGet$authorized();
    public void realmSet$authorized(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
