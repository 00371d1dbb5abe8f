/*
 * Realm-stored per-user service settings whose flags are kept as ints and read through boolean
 * checks.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("unused")
public class System extends RealmObject {

    @PrimaryKey
    private String userId;

    private int serviceClosed;

    private String serviceClosedtext;

    private int wrappingEnabled;

    /**
     * Stored as 1 for true and 0 for false.
     */
    public void setServiceClosed(boolean serviceClosed) {
        this.serviceClosed = serviceClosed ? 1 : 0;
    }

    public void setServiceClosedtext(String serviceClosedtext) {
        this.serviceClosedtext = serviceClosedtext;
    }

    public void setWrappingEnabled(int wrappingEnabled) {
        this.wrappingEnabled = wrappingEnabled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceClosedtext() {
        return serviceClosedtext;
    }

    private int getServiceClosed() {
        return serviceClosed;
    }

    private int getWrappingEnabled() {
        return wrappingEnabled;
    }

    /**
     * Any nonzero value, not just 1, counts as closed.
     */
    public boolean isServiceOpen() {
        return getServiceClosed() == 0;
    }

    /**
     * Only exactly 1 enables wrapping, so a stored 2 reads as disabled.
     */
    public boolean isWrappingEnabled() {
        return getWrappingEnabled() == 1;
    }
}
