package uk.co.ixnelio.android.ui.flow_ebay.screen_webview;

import android.os.Bundle;
import android.text.TextUtils;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.EbayAuthorization;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<EbayWebviewView> {

    private String sessionId;
    private String url;

    private boolean isValidating;

    void setupExtras(final Bundle extras) {
        if (extras != null) {
            if (extras.containsKey("session_id")) {
                sessionId = extras.getString("session_id");
            }
            if (extras.containsKey("url")) {
                url = extras.getString("url");
            }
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
