/*
 * Declares a getter and setter pair for each of five string fields of a payment status: userId,
 * status, token, text and image.
 */
package io.realm;

public interface PaymentStatusRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
}
