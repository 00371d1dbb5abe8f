/*
 * Drives Facebook login for the connect screen, then sends the Facebook id and token to the app's
 * API. setupFacebook must run first, because it creates the callback manager that onActivityResult
 * feeds and registers this presenter as the login callback. After a successful login the id and
 * token are posted. A successful response is stored in Realm, saved as the session, handed to the
 * view and followed by a device-token sync. Cancels and errors are tracked in analytics, and an
 * authorization error with a cached token logs out and retries.
 */
package uk.co.ixnelio.android.ui.flow_welcome.screen_connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.api.model.FacebookConnect;
import uk.co.ixnelio.android.data.type.AuthenticationStep;
import uk.co.ixnelio.android.fcm.FirebaseIdService;
import uk.co.ixnelio.android.misc.FacebookConfig;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.ui.flow_signup.AuthenticationActivity;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;
import uk.co.ixnelio.android.util.Analytics;
import uk.co.ixnelio.android.util.Constants;

class ConnectPresenter extends BasePresenter<ConnectMvpView> implements FacebookCallback<LoginResult> {

    /**
     * This is created in setupFacebook, and onActivityResult throws a NullPointerException if it
     * is called before then.
     */
    private CallbackManager facebookCallbackManager;

    void openMobileRegister(Activity activity) {
        AuthenticationActivity.start(activity, AuthenticationStep.MOBILE_REGISTER);
    }

    void openMainActivity(Activity activity) {
        MainActivity.start(activity);
    }

    private void requestFacebookConnect(String facebookId, String facebookToken) {
        FacebookConnect.Body body = new FacebookConnect.Body(facebookId, facebookToken);

        // The subscription is handed to addSubscription on the base presenter. Network work runs
        // on the io scheduler and every later step runs on the main thread. Loading is shown when
        // items are requested and cleared on completion or error, whether or not the response
        // passes the filter. Responses that fail Results.isSuccessfulWithMessage are dropped, so
        // none of the doOnNext steps run for them. The steps run in order: store the user, save
        // the session, notify the view, then sync the device token. The session is therefore saved
        // before the view navigates away.
        addSubscription(ApiManager.getInstance().facebookConnect(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().onFacebookProgress(true))
                .doOnTerminate(() -> getView().onFacebookProgress(false))
                .filter(Results.isSuccessfulWithMessage())
                .map(facebookConnectResult -> facebookConnectResult.response().body())
                .doOnNext(facebookConnect -> {
                    // store user
                    getRealm().executeTransaction(realm -> {
                        // The user is inserted, or the stored copy with the same primary key is
                        // overwritten, inside the transaction opened just above.
                        getRealm().copyToRealmOrUpdate(facebookConnect.getUser());
                    });
                })
                .doOnNext(facebookConnect -> IxnelioApp.getSession().saveSession(facebookConnect.getUser()))
                .doOnNext(facebookConnect -> getView().onFacebookConnect(facebookConnect))
                .doOnNext(facebookConnect -> FirebaseIdService.syncDeviceToken())
                .subscribe()
        );
    }

    void setupFacebook(Context context) {
        FacebookConfig.init(context);
        facebookCallbackManager = CallbackManager.Factory.create();
        // Each call creates a fresh callback manager and stores it in the field, so
        // onActivityResult feeds only the newest one.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, this);
    }

    void initFacebookLogin(Fragment fragment) {
        // Login is launched from the fragment, so its result returns through the fragment's
        // onActivityResult. Constants.FB_PERMISSIONS sets which read permissions are requested.
        LoginManager.getInstance().logInWithReadPermissions(fragment, Constants.FB_PERMISSIONS);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        // A result without an access token is ignored: nothing is tracked and no request is sent.
        if (accessToken != null) {
            String token = accessToken.getToken();
            String facebookId = accessToken.getUserId();
            // track login
            Analytics.trackLogin("facebook", true);
            requestFacebookConnect(facebookId, token);
        }
    }

    @Override
    public void onCancel() {
        Analytics.trackLogin("facebook", false);
    }

    @Override
    public void onError(FacebookException error) {
        Timber.e(error.getMessage());
        Analytics.trackLogin("facebook", false, error.getMessage());
        // On an authorization error while a token is still cached, the cached login is cleared and
        // login restarts through the view. With no cached token there is no retry.
        if (error instanceof FacebookAuthorizationException) {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
                Timber.e("Retrying to do a facebook connect...");
                getView().tryFacebookConnect();
            }
            // Separately from the retry, a message containing Constants.FB_CONNECTION_FAILURE is
            // shown as a connection failure. Other authorization errors are only logged and
            // tracked.
            if (error.getMessage() != null && error.getMessage().contains(Constants.FB_CONNECTION_FAILURE)) {
                getView().displayMessage(R.string.error_connection_failure);
            }
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the fragment's activity result on, so that the login outcome reaches onSuccess,
        // onCancel or onError.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
