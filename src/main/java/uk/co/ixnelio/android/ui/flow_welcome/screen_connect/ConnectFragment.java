/*
 * Shows the welcome connect screen, with a Facebook button and email sign-up and sign-in buttons,
 * and acts as the view half of ConnectPresenter. Once the view exists, the presenter registers its
 * Facebook login callback. A tap on the Facebook button starts the login, and the result comes
 * back through onActivityResult to the presenter. The presenter then calls onFacebookProgress and
 * onFacebookConnect here. The email buttons open AuthenticationActivity at the sign-up or sign-in
 * step.
 */
package uk.co.ixnelio.android.ui.flow_welcome.screen_connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.FacebookConnect;
import uk.co.ixnelio.android.data.type.AuthenticationStep;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_signup.AuthenticationActivity;
import uk.co.ixnelio.android.util.Tost;

public class ConnectFragment extends BaseFlowFragment<ConnectMvpView, ConnectPresenter, ConnectFragment.Listener>
        implements ConnectMvpView {

    @BindView(R.id.btnFacebookConnect)
    DrawMeButton btnFacebookConnect;
    @BindView(R.id.btnSignupEmail)
    DrawMeButton btnSignupEmail;
    @BindView(R.id.btnSigninEmail)
    DrawMeTextView btnSigninEmail;

    /**
     * An empty arguments Bundle is always set, so getArguments() is non-null for this fragment.
     */
    public static ConnectFragment newInstance() {
        Bundle args = new Bundle();
        ConnectFragment fragment = new ConnectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ConnectPresenter createPresenter() {
        return new ConnectPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Facebook setup runs here, before any click can reach tryFacebookConnect, because
        // onActivityResult depends on the callback manager it creates.
        presenter.setupFacebook(getActivity());
    }

    @OnClick({R.id.btnFacebookConnect, R.id.btnSignupEmail, R.id.btnSigninEmail})
    public void onClick(View view) {
        // Any view id other than these three falls through with no action.
        switch (view.getId()) {
            case R.id.btnFacebookConnect:
                tryFacebookConnect();
                break;
            case R.id.btnSignupEmail:
                AuthenticationActivity.start(getActivity(), AuthenticationStep.SIGNUP);
                break;
            case R.id.btnSigninEmail:
                AuthenticationActivity.start(getActivity(), AuthenticationStep.SIGNIN);
                break;
        }
    }

    @Override
    public void displayMessage(int stringId) {
        Tost.makeLongToast(getString(stringId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login result arrives as an activity result and must be forwarded, so that
        // the presenter's callback manager can deliver onSuccess, onCancel or onError.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void tryFacebookConnect() {
        // The presenter also calls this to retry the login after an authorization error.
        presenter.initFacebookLogin(this);
    }

    @Override
    public void onFacebookConnect(FacebookConnect facebookConnect) {
        // New users are sent to the MOBILE_REGISTER authentication step, while returning users go
        // straight to the main screen.
        if (facebookConnect.isNewUser()) {
            presenter.openMobileRegister(getActivity());
        } else {
            presenter.openMainActivity(getActivity());
        }
    }

    @Override
    public void onFacebookProgress(boolean isLoading) {
        // While a request runs, the button shows a loading label and is disabled, so a second
        // connect cannot start. When the request terminates, the original label returns.
        btnFacebookConnect.setText(isLoading ?
                getString(R.string.label_loading_dots) : getString(R.string.label_connect_facebook));
        btnFacebookConnect.setEnabled(!isLoading);
    }

    /**
     * This interface is empty and adds nothing to BaseFlowListener, but it fills the listener type
     * parameter of BaseFlowFragment.
     */
    public interface Listener extends BaseFlowListener {

    }
}
