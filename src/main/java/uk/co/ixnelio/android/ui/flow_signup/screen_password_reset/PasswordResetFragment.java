/*
 * Screen where the user enters an email address to ask for a password reset. onCreateView inflates
 * the layout and binds the views through ButterKnife, and onViewCreated sets the toolbar title
 * through the host listener. Tapping done checks that the email is not empty and passes it to the
 * presenter. The presenter reports back through onProgress, showMessage and onResetRequestSuccess.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_password_reset;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.flow_signup.BaseFlowFragment;
import uk.co.ixnelio.android.util.Tost;

public class PasswordResetFragment extends BaseFlowFragment<PasswordResetView, Presenter>
        implements PasswordResetView {

    @BindView(R.id.editEmail)
    TextInputEditText editEmail;

    @BindView(R.id.btnDone)
    DrawMeLinearLayout btnDone;

    public static PasswordResetFragment newInstance() {
        Bundle args = new Bundle();
        PasswordResetFragment fragment = new PasswordResetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListener().setToolbarTitle(R.string.title_reset_password);
    }

    @Override
    public void onProgress(boolean isLoading) {
        getListener().showProgress(isLoading);
        // The enable change is posted to the UI thread, so the button tracks loading state even
        // when this is called from another thread; the button is disabled while a request runs.
        getActivity().runOnUiThread(() -> btnDone.setEnabled(!isLoading));
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void onResetRequestSuccess() {
        // The field is cleared and the confirmation shown before the host is told, so the message
        // is queued before the flow moves on.
        editEmail.getText().clear();
        showMessage(R.string.message_password_reset_request_sent);

        getListener().onForgotPasswordSuccess();
    }

    @OnClick(R.id.btnDone)
    public void onClick() {
        String email = editEmail.getText().toString();

        // TextUtils.isEmpty catches only null or zero length, so an email of " " is still sent;
        // there is no format check here.
        if (!TextUtils.isEmpty(email)) {
            presenter.sendPasswordResetRequest(email);
        } else {
            showMessage(R.string.error_password_reset_empty);
        }
    }

}
