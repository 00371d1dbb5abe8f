/*
 * Hosts the signup form. Done sends the cleaned name and email and the raw password to the
 * Presenter. Progress disables Done and shows the flow's progress bar, and success asks the flow
 * listener to open mobile registration.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Signup;
import uk.co.ixnelio.android.ui.flow_signup.BaseFlowFragment;
import uk.co.ixnelio.android.util.UtilText;

/**
 * Creates an account with name, e-mail and password; then asks for the mobile number
 */
public class SignupFragment extends BaseFlowFragment<SignupView, Presenter> implements SignupView {

    private View btnDone;

    public static SignupFragment newInstance() {
        Bundle args = new Bundle();
        SignupFragment fragment = new SignupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListener().setToolbarTitle(R.string.title_signup);

        // The fields are locals captured by the click listener, so their text is read at click
        // time rather than kept in members.
        EditText editName = (EditText) view.findViewById(R.id.editName);
        EditText editEmail = (EditText) view.findViewById(R.id.editEmail);
        EditText editPassword = (EditText) view.findViewById(R.id.editPassword);
        btnDone = view.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(v -> presenter.requestSignup(UtilText.clean(editName),
                UtilText.clean(editEmail), editPassword.getText().toString()));
    }

    @Override
    public void onProgress(boolean isLoading) {
        // Disabling Done while a request runs stops a second tap from sending a duplicate signup.
        btnDone.setEnabled(!isLoading);
        getListener().showProgress(isLoading);
    }

    @Override
    public void onSignupSuccess(Signup signup) {
        // Only navigates; the presenter has already stored the new user and session.
        getListener().openMobileRegister();
    }
}
