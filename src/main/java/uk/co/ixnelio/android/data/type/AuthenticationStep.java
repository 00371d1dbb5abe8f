/*
 * Integer codes 1 to 4 for the stages of sign-up, sign-in, mobile registration and password reset.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AuthenticationStep {
    int SIGNUP = 1;
    int SIGNIN = 2;
    int MOBILE_REGISTER = 3;
    int PASSWORD_RESET = 4;
}
