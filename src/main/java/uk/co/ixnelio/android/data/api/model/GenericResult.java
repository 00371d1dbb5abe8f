/*
 * Holds a plain result string; isOK() is true only for "ok" in any case, and false for null.
 */
package uk.co.ixnelio.android.data.api.model;

public class GenericResult {
    private String result;

    public String getResult() {
        return result;
    }

    public boolean isOK() {
        return "ok".equalsIgnoreCase(getResult());
    }
}
