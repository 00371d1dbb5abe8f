/*
 * Presenter for the sign-in screen. It reports whether both form fields hold more than one
 * character and sends the sign-in request. A successful result stores the returned user in Realm,
 * saves the session, notifies the view and records a login event, in that order.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_signin;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import io.realm.Realm;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.api.model.Signin;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Analytics;

class Presenter extends BasePresenter<SigninView> {

    private Observable<Boolean> emailObservable;
    private Observable<Boolean> passwordObservable;

    void setupFormValidator(TextInputLayout inputEmail,
                            EditText editEmail, TextInputLayout inputPassword, EditText editPassword) {

        // A field counts as valid only above one character: "a" gives false and "ab" gives true;
        // distinctUntilChanged passes on only the flips.
        emailObservable = RxTextView.textChanges(editEmail)
                .map(CharSequence::length)
                .map(length -> length > 1)
                .distinctUntilChanged();

        passwordObservable = RxTextView.textChanges(editPassword)
                .map(CharSequence::length)
                .map(length -> length > 1)
                .distinctUntilChanged();

        emailObservable.subscribe(isValid -> {});
        passwordObservable.subscribe(isValid -> {});

        // RxTextView emits the current text on subscribe, so combineLatest reports the starting
        // state at once. After that, onFormValidate runs only when the combined result changes,
        // for example true only once both fields are valid.
        addSubscription(Observable.combineLatest(
                emailObservable,
                passwordObservable,
                (isEmailValid, isPasswordValid) -> isEmailValid && isPasswordValid)
                .distinctUntilChanged()
                .subscribe(valid -> getView().onFormValidate(valid))
        );
    }

    void requestSignin(String email, String password) {
        Signin.Body body = new Signin.Body(email, password);
        // Results that fail the filter stop here, so nothing is stored, saved or tracked. Progress
        // still goes off through doOnTerminate.
        addSubscription(ApiManager.getInstance().signin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .filter(Results.isSuccessfulWithMessage())
                .map(signinResult -> signinResult.response().body())
                .doOnNext(signin -> getRealm().executeTransaction(realm -> {
                    // copyToRealmOrUpdate replaces an existing row with the same primary key
                    // instead of adding a duplicate, so signing in again updates the stored user.
                    realm.copyToRealmOrUpdate(signin.getUser());
                }))
                .doOnNext(signin -> IxnelioApp.getSession().saveSession(signin.getUser()))
                .doOnNext(signin -> getView().onSigninSuccess(signin))
                .doOnNext(signin -> Analytics.trackLogin("email", true))
                .subscribe());
    }
}
