/*
 * Binds the sign-in form to its Presenter. The presenter watches the email and password fields and
 * reports validity through onFormValidate, which toggles Done. Done sends the cleaned email and
 * the typed password. Progress and success are forwarded to the flow listener, and success opens
 * the home screen.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_signin;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Signin;
import uk.co.ixnelio.android.ui.flow_signup.BaseFlowFragment;
import uk.co.ixnelio.android.util.UtilText;

/**
 * Signs in with e-mail and password; shows {@link uk.co.ixnelio.android.ui.screen_main.MainActivity} on success
 */
public class SigninFragment extends BaseFlowFragment<SigninView, Presenter> implements SigninView {

    private EditText editEmail;
    private EditText editPassword;
    private View btnDone;

    public static SigninFragment newInstance() {
        Bundle args = new Bundle();
        SigninFragment fragment = new SigninFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the flow's toolbar title each time this view is created.
        getListener().setToolbarTitle(R.string.title_signin);

        editEmail = (EditText) view.findViewById(R.id.editEmail);
        editPassword = (EditText) view.findViewById(R.id.editPassword);
        btnDone = view.findViewById(R.id.btnDone);

        // Hands both input layouts and fields to the presenter so it can show field errors and
        // report validity back through onFormValidate.
        presenter.setupFormValidator((TextInputLayout) view.findViewById(R.id.inputLayoutEmail), editEmail,
                (TextInputLayout) view.findViewById(R.id.inputLayoutPassword), editPassword);
        // The email goes through UtilText.clean, but the password is sent exactly as typed.
        btnDone.setOnClickListener(v -> presenter.requestSignin(UtilText.clean(editEmail),
                editPassword.getText().toString()));
        view.findViewById(R.id.txtForgotPassword).setOnClickListener(v -> getListener().onForgotPasswordClick());
    }

    @Override
    public void onFormValidate(boolean isFormValid) {
        // Done is enabled only while the presenter reports the whole form as valid.
        btnDone.setEnabled(isFormValid);
    }

    @Override
    public void onProgress(boolean isLoading) {
        getListener().showProgress(isLoading);
    }

    @Override
    public void onSigninSuccess(Signin signin) {
        // The Signin result is not read here; only the navigation happens.
        getListener().openHomeScreen();
    }
}
