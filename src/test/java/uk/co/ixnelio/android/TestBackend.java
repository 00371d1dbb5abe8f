package uk.co.ixnelio.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import example.shipping.backend.Backend;

import io.realm.Realm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import uk.co.ixnelio.android.data.GeneralPreferences;
import uk.co.ixnelio.android.data.Session;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.model.Signin;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.util.Tost;

/** Runs the backend stand-in for tests and resets the app's state between them */
public final class TestBackend {

    public static final String PASSWORD = "secret1";

    /**
     * Never reset, so every sign-in in one JVM gets a new email.
     */
    private static int users;
    private static HttpServer gateway;

    /** Call first in @Before: starts the stand-in once and points the app at it, then empties the
     * stand-in, Realm and the app's singletons (session, preferences, API client, toast) */
    public static void reset() throws IOException {
        // The URL is set before the API client is dropped, so the next client points at the
        // backend and not at a gateway left by an earlier test.
        System.setProperty(ApiManager.KEY_API_URL, Backend.start(0));
        Backend.reset();
        // Nulled static fields make each singleton rebuild on next use. The field names must match
        // the app classes, or reset throws IllegalStateException.
        clear(Session.class, "session");
        clear(GeneralPreferences.class, "instance");
        clear(ApiManager.class, "service");
        clear(Tost.class, "toast");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        forgetLiveResults();
    }

    /** Creates a user (password PASSWORD) and signs in over HTTP as the sign-in screen does: user kept in
     * Realm, session saved. Answers the user */
    public static User signIn(String name) {
        String email = "user" + (++users) + "@example.com";
        Backend.createUser(name, email, PASSWORD);
        // Blocks on the call. toBlocking().first() throws if the call fails.
        User user = ApiManager.getInstance().signin(new Signin.Body(email, PASSWORD))
                .toBlocking().first().response().body().getUser();
        Realm realm = Realm.getDefaultInstance();
        // Replaces any row with the same primary key.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(user));
        realm.close();
        IxnelioApp.getSession().saveSession(user);
        return user;
    }

    /** Until the next reset, the app reaches the stand-in through a gateway that answers every call with its
     * 502 error page (HTML, not the API's JSON), as when the backend is down */
    public static void gatewayDown() throws IOException {
        // The gateway is created once per JVM and then reused. Only the API URL is switched to it.
        if (gateway == null) {
            // Port 0 lets the system pick a free port, bound to loopback only.
            gateway = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            gateway.createContext("/", exchange -> {
                byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/html");
                // The length is the byte count of the page, which equals its character count here
                // since the page is ASCII.
                exchange.sendResponseHeaders(502, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            });
            gateway.start();
        }
        System.setProperty(ApiManager.KEY_API_URL, "http://127.0.0.1:" + gateway.getAddress().getPort() + "/v2/");
        // Dropping the client makes the next API call use the gateway URL.
        clear(ApiManager.class, "service");
    }

    /** Idles the main looper until the condition holds (network calls run on Rx's io threads); fails after ~10 s */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms give the ~10 s limit. The looper is idled before each check so
        // posted results arrive first.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Screens of earlier tests stay alive with their live Realm results: they must not hear this test's writes */
    private static void forgetLiveResults() {
        try {
            ((java.util.List<?>) staticField(Realm.class, "LIVE").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, String field) {
        try {
            staticField(type, field).set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.lang.reflect.Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        // Lets private fields be read and written.
        f.setAccessible(true);
        return f;
    }
}
