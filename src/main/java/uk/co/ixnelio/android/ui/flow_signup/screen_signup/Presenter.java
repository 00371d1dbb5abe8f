/*
 * Sends a signup request on the IO scheduler and handles the result on the main thread. Progress
 * is shown while the request runs, and results that fail Results.isSuccessfulWithMessage are
 * filtered out. For a successful body, the user is stored in Realm and saved as the session, the
 * view is told of the success, and the signup is tracked.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_signup;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.api.model.Signup;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Analytics;

class Presenter extends BasePresenter<SignupView> {

    void requestSignup(String name, String email, String password) {
        addSubscription(ApiManager.getInstance().signup(new Signup.Body(name, email, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .filter(Results.isSuccessfulWithMessage())
                .map(signupResult -> signupResult.response().body())
                .doOnNext(signup -> getRealm().executeTransaction(realm -> realm.copyToRealmOrUpdate(signup.getUser())))
                .doOnNext(signup -> IxnelioApp.getSession().saveSession(signup.getUser()))
                .doOnNext(signup -> getView().onSignupSuccess(signup))
                .doOnNext(signup -> Analytics.trackSignup("email", true))
                .subscribe());
    }
}
