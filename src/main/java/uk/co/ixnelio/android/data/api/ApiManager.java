/*
 * Lazily builds one shared Retrofit service for the backend and hands it out. The first
 * getInstance call creates an OkHttp client whose interceptor is given the session current at that
 * moment. It then builds Retrofit with RxJava call adapters and Gson conversion, using a base URL
 * taken from a system property or from the Hosts default.
 */
package uk.co.ixnelio.android.data.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.ixnelio.android.IxnelioApp;

public final class ApiManager {

    // Points the app at another server, e.g. -Dixnelio.api.url=http://127.0.0.1:8080/v2/
    public static final String KEY_API_URL = "ixnelio.api.url";

    private static IxnelioService service;

    private ApiManager() {
        throw new AssertionError("No instances.");
    }

    /**
     * Synchronized so that concurrent first calls build only one service; every later call returns
     * that same instance.
     */
    public static synchronized IxnelioService getInstance() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(IxnelioApp.getSession()))
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IxnelioService.class);
        }
        return service;
    }

    private static HttpUrl getBaseUrl() {
        String url = System.getProperty(KEY_API_URL);
        // The system property wins whenever it is set; otherwise the base URL comes from Hosts.
        return url != null ? HttpUrl.parse(url) : Hosts.getUrl();
    }
}
