/*
 * Records whether a user has a payment method, one stored row per user id. Status is a free string
 * compared against the AVAILABLE constant; token, text and image have only getters here and are
 * set through realmSet$. getDefaultStatus builds an unmanaged fallback row for a user that reports
 * no payment method.
 */
package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

import io.realm.PaymentStatusRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentStatus extends RealmObject implements PaymentStatusRealmProxyInterface {

    private static final String AVAILABLE = "PaymentMethodAvailable";

    private static final String NO_PAYMENT = "NoPaymentMethodAvailable";

    /**
     * Equals the primary-key field name userId, for use as a Realm query field name.
     */
    public static final String KEY_USER_ID = "userId";

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so a row without a token
     * returns false.
     */
    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getToken() {
        return realmGet$token();
    }

    public String getText() {
        return realmGet$text();
    }

    public String getImage() {
        return realmGet$image();
    }

    /**
     * Case-insensitive, so "paymentmethodavailable" counts as available; a null status, the
     * NO_PAYMENT value or any other string gives false.
     */
    public boolean isAvailable() {
        return AVAILABLE.equalsIgnoreCase(getStatus());
    }

    /**
     * The new object is unmanaged until copied into a Realm, and with token unset both hasToken
     * and isAvailable return false.
     */
    public static PaymentStatus getDefaultStatus(String userId) {
        PaymentStatus defaultStatus = new PaymentStatus();
        defaultStatus.setUserId(userId);
        defaultStatus.setStatus(NO_PAYMENT);
        return defaultStatus;
    }

    @PrimaryKey
    private String userId;

    private String status;

    private String token;

    private String text;

    private String image;

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
