/*
 * Acts as an OkHttp interceptor that, while the Session holds a login, adds its token as an
 * oauth_token query parameter and an Accept: application/json header to each request. After the
 * response arrives it reads the whole body into a string, re-creates the body from it and posts a
 * 401 check to the main thread. The check logs the app out with a session-expired message.
 */
package uk.co.ixnelio.android.data.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.Session;

class RequestInterceptor implements Interceptor {

    private Session session;

    public RequestInterceptor(Session session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Without a session the request goes out unchanged, with neither the token nor the Accept
        // header.
        if (session.hasSession()) {
            request = params(request, session.getToken());
        }
        Response response = chain.proceed(request);

        // The body can only be read once, so it is buffered and re-attached
        String responseBodyString = response.body().string();

        // logout shows a toast and starts an activity: it must run on the main thread
        new Handler(Looper.getMainLooper()).post(() -> checkResponseHeaders(response));
        // The rebuilt body replaces the one consumed above, so later interceptors and Retrofit's
        // converter can still read it.
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), responseBodyString))
                .build();
    }

    private Request params(Request request, String token) {
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("oauth_token", token)
                .build();

        return request.newBuilder().addHeader("Accept", "application/json")
                .url(url)
                .build();
    }

    private void checkResponseHeaders(Response response) {
        // Nothing happens unless the global session still exists when the posted check runs, so a
        // 401 on a request made without a login triggers no logout.
        if (response != null && response.code() == 401) {
            if (IxnelioApp.getSession().hasSession()) {
                IxnelioApp.getInstance().logout(R.string.error_session_expired);
            }
        }
    }
}
