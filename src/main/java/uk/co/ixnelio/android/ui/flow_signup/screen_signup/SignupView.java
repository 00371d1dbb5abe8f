/*
 * Callbacks the signup presenter uses to report progress and a successful signup to its view.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_signup;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.Signup;

interface SignupView extends MvpView {

    void onProgress(boolean isLoading);

    void onSignupSuccess(Signup signup);
}
