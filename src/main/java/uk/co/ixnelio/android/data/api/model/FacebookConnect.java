/*
 * Parses the reply to the Facebook connect call: the user, plus an integer newUser flag. Body
 * carries the Facebook id and token.
 */
package uk.co.ixnelio.android.data.api.model;

import uk.co.ixnelio.android.util.Constants;

public class FacebookConnect {

    private int newUser;
    private User user;

    public boolean isNewUser() {
        // Only the value 1 means a new user; 0, a missing field or any other number means an
        // existing one.
        return newUser == 1;
    }

    public User getUser() {
        return user;
    }

    public static class Body {
        private String fbId;
        private String fbToken;
        /**
         * Each request reports the device OS from Constants.OS; the constructor doesn't set it.
         */
        private String deviceOS = Constants.OS;

        public Body(String fbId, String fbToken) {
            this.fbId = fbId;
            this.fbToken = fbToken;
        }
    }
}
