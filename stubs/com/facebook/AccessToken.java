// Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not ours: the signed-in user's token.
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
