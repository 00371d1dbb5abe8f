/*
 * Issues the connect screen's two API calls, for the account status and for a new session,
 * reporting progress to the view around each and handing each result to it.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_connect;

import android.os.Bundle;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<ConnectView> {

    void setupExtras(Bundle extras) {
        // no op
    }


    void getStatus() {
        // Progress and the loading layout are shown when the subscriber requests data, and
        // doOnTerminate clears progress whether the stream completes or errors.
        addSubscription(Rapi
                .getEbayStatus(getCurrentUserId())
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnRequest(aLong -> getView().showLoadingView())
                .doOnTerminate(() -> getView().onProgress(false))
                .doOnNext(ebayStatus -> getView().onStatus(ebayStatus))
                .subscribe()
        );
    }

    // Send request to get an eBay sessionId
    void requestSession() {
        addSubscription(Rapi
                .getEbaySessionId(getCurrentUserId())
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .doOnNext(ebaySession -> getView().onSession(ebaySession))
                .subscribe()
        );
    }
}
