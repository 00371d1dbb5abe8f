/*
 * Request body for creating an account, and the response holding the created user; Body always
 * adds the platform OS constant to the name, email and password.
 */
package uk.co.ixnelio.android.data.api.model;

import uk.co.ixnelio.android.util.Constants;

public class Signup {

    public static class Body {
        String name;
        String email;
        String password;
        String deviceOS = Constants.OS;

        public Body(String name, String email, String password) {
            this.name = name;
            this.email = email;
            this.password = password;
        }
    }

    private User user;

    public User getUser() {
        return user;
    }
}
