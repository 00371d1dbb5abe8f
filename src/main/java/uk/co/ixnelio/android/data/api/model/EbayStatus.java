/*
 * Stores a user's eBay authorization in Realm, keyed by user id, as the string "YES" or "NO".
 * isAuthorized compares it to "YES" ignoring case, so a null or unknown value counts as not
 * authorized. createStatus builds an unmanaged instance from a boolean, which the caller must copy
 * into Realm to store.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EbayStatus extends RealmObject {
    @PrimaryKey
    private String userId;
    private String authorized;

    public static final String KEY_USER_ID = "userId";

    public static final String AUTHORIZED_POSITIVE = "YES";
    public static final String AUTHORIZED_NEGATIVE = "NO";

    public boolean isAuthorized() {
        // Calling equalsIgnoreCase on the constant keeps a null authorized value from throwing; it
        // just returns false.
        return AUTHORIZED_POSITIVE.equalsIgnoreCase(getAuthorized());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAuthorized(boolean yesOrNo) {
        // For example, true stores "YES" and false stores "NO"; no other value is ever written
        // through this setter.
        this.authorized = yesOrNo ? AUTHORIZED_POSITIVE : AUTHORIZED_NEGATIVE;
    }

    private String getAuthorized() {
        return authorized;
    }

    public static EbayStatus createStatus(String userId, boolean yesOrNo) {
        EbayStatus ebayStatus = new EbayStatus();
        ebayStatus.setUserId(userId);
        ebayStatus.setAuthorized(yesOrNo);
        return ebayStatus;
    }
}
