// Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not ours: a login Facebook refused.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
}
