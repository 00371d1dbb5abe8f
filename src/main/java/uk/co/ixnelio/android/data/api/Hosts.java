/*
 * Holds the API base URLs and the FAQ link; getUrl chooses a base URL by build type.
 */
package uk.co.ixnelio.android.data.api;

import okhttp3.HttpUrl;

public final class Hosts {
    private static final HttpUrl URL_PRODUCTION = HttpUrl.parse("https://api.shipping.example/v2/");
    private static final HttpUrl URL_STAGING = HttpUrl.parse("https://api.stage.shipping.example/v2/");
    private static final HttpUrl URL_TEST = HttpUrl.parse("https://api.test.shipping.example/v2/");
    private static final HttpUrl URL_PRIVATE_ANON = HttpUrl.parse("https://mock.shipping.example/v2/");

    public static final String URL_FAQ = "https://www.shipping.example/faq_mobile.html";

    static HttpUrl getUrl() {
        // the build type of this build
        switch ("release") {
            // Both "release" and "beta" map to production, so with the literal above getUrl
            // returns the production URL; "debug" and any other value give the test URL.
            case "release":
            case "beta":
                return URL_PRODUCTION;
            case "debug":
                return URL_TEST;
            default:
                return URL_TEST;
        }
    }
}
