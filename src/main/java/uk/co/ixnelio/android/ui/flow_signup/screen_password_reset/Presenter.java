/*
 * Sends the reset request on an I/O thread and switches to the main thread for results. It shows
 * progress for the length of the request, and only a result that passes the success filter reaches
 * onResetRequestSuccess.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_password_reset;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<PasswordResetView> {

    void sendPasswordResetRequest(String userEmail) {
        // A rejected result is dropped by the filter with no callback, but doOnTerminate still
        // turns progress off on completion or error.
        addSubscription(ApiManager.getInstance().resetPassword(new User.PasswordResetBody(userEmail))
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Results.isSuccessfulWithMessage())
                .doOnNext(result -> getView().onResetRequestSuccess())
                .subscribe()
        );
    }
}
