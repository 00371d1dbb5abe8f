/*
 * Supplies RxJava predicates over Retrofit Result values, for use with Observable.filter.
 * isSuccessful keeps only results with no transport error and a 2xx response.
 * isSuccessfulWithMessage applies the same test but also shows a toast on failure: a
 * connection-failure message for transport errors, and the server's display text for 4xx and 5xx
 * replies that carry a parseable error body. Both predicates are single shared stateless
 * instances.
 */
package uk.co.ixnelio.android.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.ErrorResult;
import uk.co.ixnelio.android.util.Tost;

public final class Results {

    private Results() {
        throw new AssertionError("No instances.");
    }

    private static final Func1<Result<?>, Boolean> SUCCESSFUL = new Func1<Result<?>, Boolean>() {
        @Override
        public Boolean call(Result<?> result) {
            // When isError() is true the response is null, so the error check must come first to
            // avoid dereferencing it.
            return !result.isError() && result.response()
                    .isSuccessful();
        }
    };

    public static Func1<Result<?>, Boolean> isSuccessful() {
        return SUCCESSFUL;
    }

    private static final Func1<Result<?>, Boolean> SUCCESSFUL_WITH_MESSAGE = new Func1<Result<?>, Boolean>() {
        @Override
        public Boolean call(Result<?> result) {
            boolean success;
            if (result.isError()) {
                Tost.makeToast(R.string.error_connection_failure);
                success = false;
            } else if (!result.isError() && !result.response().isSuccessful()) {
                // Redirect codes (300–399) are rejected silently, and so are error codes with no
                // error body.
                if (result.response().code() >= 400 && result.response().errorBody() != null) {
                    // For example, a 404 whose body is {"display":"Item not found"} shows a long
                    // toast with that text, while an HTML error page fails to parse and shows
                    // nothing.
                    ErrorResult errorResult = convertToErrorResult(result.response().errorBody());
                    if (errorResult != null && errorResult.hasDisplayMessage()) {
                        Tost.makeLongToast(errorResult.getDisplay());
                    }
                }
                success = false;
            } else {
                success = true;
            }
            return success;
        }
    };

    public static Func1<Result<?>, Boolean> isSuccessfulWithMessage() {
        return SUCCESSFUL_WITH_MESSAGE;
    }

    /**
     * Reading the error body consumes it, so a subscriber can't read errorBody() again after this
     * filter. A read failure or invalid JSON yields null.
     */
    private static ErrorResult convertToErrorResult(ResponseBody errorBody) {
        ErrorResult errorResult;
        String json = null;
        try {
            json = errorBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (json != null) {
            Gson gson = new Gson();
            try {
                errorResult = gson.fromJson(json, ErrorResult.class);
            } catch (JsonParseException e) {
                // not an API error, e.g. a gateway's error page
                errorResult = null;
            }
        } else {
            errorResult = null;
        }
        return errorResult;
    }
}
