/*
 * Holds the eBay session id and the URL returned with it by the eBay session id endpoint.
 */
package uk.co.ixnelio.android.data.api.model;

public class EbaySession {
    private String sessionId;
    private String url;

    public String getSessionId() {
        return sessionId;
    }

    public String getUrl() {
        return url;
    }
}
