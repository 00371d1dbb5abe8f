/*
 * Holds the session id and URL taken from the fragment arguments and posts a success URL to the
 * backend to authorize the eBay session. setupExtras must run before startSession, which passes
 * both values back to the view. The isValidating flag is true from request until termination, so
 * the view can skip duplicate attempts.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_webview;

import android.os.Bundle;
import android.text.TextUtils;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.EbayAuthorization;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends BasePresenter<EbayWebviewView> {

    private String sessionId;
    private String url;

    private boolean isValidating;

    void setupExtras(final Bundle extras) {
        if (extras != null) {
            if (extras.containsKey(Extras.SESSION_ID)) {
                sessionId = extras.getString(Extras.SESSION_ID);
            }
            if (extras.containsKey(Extras.URL)) {
                url = extras.getString(Extras.URL);
            }
            // A null bundle is skipped, but a present bundle missing either value fails at once
            // with a NullPointerException.
            if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(url)) {
                throw new NullPointerException("Session id or url should not be empty");
            }
        }
    }

    void startSession() {
        getView().onSessionStart(getSessionId(), getUrl());
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUrl() {
        return url;
    }

    void authorizeSession(String url) {
        // Progress and the validating flag switch on when the request is made and off when it
        // completes or fails. Only a delivered item reaches onEbayConnectSuccess.
        addSubscription(
                Rapi.authorizeEbaySession(getCurrentUserId(), new EbayAuthorization.Body(url))
                        .doOnRequest(aLong -> getView().onProgress(true))
                        .doOnRequest(aLong -> isValidating = true)
                        .doOnTerminate(() -> getView().onProgress(false))
                        .doOnTerminate(() -> isValidating = false)
                        .doOnNext(ebayAuthorization -> getView().onEbayConnectSuccess(ebayAuthorization))
                        .subscribe());
    }

    boolean isValidating() {
        return isValidating;
    }

}
