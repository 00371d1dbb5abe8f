/*
 * Callbacks the sign-in presenter drives: form validity changes, request progress, and the
 * successful sign-in result.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_signin;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.Signin;

interface SigninView extends MvpView {

    void onFormValidate(boolean isFormValid);

    void onProgress(boolean isLoading);

    void onSigninSuccess(Signin signin);
}
