// Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not ours: a failed login.
package com.facebook;

public class FacebookException extends RuntimeException {
}
