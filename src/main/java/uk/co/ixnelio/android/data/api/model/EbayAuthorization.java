/*
 * Reads the reply to the eBay authorization call, which counts as successful only when action is
 * "success" in any letter case. Body carries the URL sent with the request.
 */
package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

public class EbayAuthorization {
    private String action;

    public boolean isSuccess() {
        // A null or empty action returns false before toLowerCase could be called on null.
        return !TextUtils.isEmpty(getAction()) &&
                getAction().toLowerCase().equals("success");
    }

    private String getAction() {
        return action;
    }

    public static class Body {

        String url;

        public Body(String url) {
            this.url = url;
        }
    }
}
