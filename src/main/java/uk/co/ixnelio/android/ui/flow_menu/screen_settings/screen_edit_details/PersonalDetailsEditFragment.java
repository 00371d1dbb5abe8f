/*
 * Fragment that edits a user's name, email and phone inside the settings flow. On view creation it
 * sets the toolbar title and button label and asks its presenter to start the user stream. When a
 * user arrives, it registers itself as the form's listener and fills the form. Each field edit is
 * copied into the presenter's temporary user, and validity toggles the save button. A save click
 * hides the keyboard and hands validation to the presenter, and a successful update is passed up
 * to the host listener.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilScreen;

public class PersonalDetailsEditFragment extends BaseFlowFragment<DetailsEditMvpView, Presenter, PersonalDetailsEditFragment.Listener>
        implements DetailsEditMvpView, DetailsEditView.Listener {

    @BindView(R.id.txtButton)
    TextView txtButton;

    @BindView(R.id.btnNext)
    DrawMeLinearLayout btnNext;

    @BindView(R.id.viewDetails)
    DetailsEditView viewDetails;

    /**
     * Arguments are an empty Bundle; the fragment needs no input to be built.
     */
    public static PersonalDetailsEditFragment newInstance() {
        Bundle args = new Bundle();

        PersonalDetailsEditFragment fragment = new PersonalDetailsEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_personal_details;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListener().updateToolbarTitle(R.string.title_settings_personal_details);
        txtButton.setText(R.string.label_save);
        presenter.setUserObservable();
    }

    @OnClick(R.id.btnNext)
    public void onSave() {
        UtilScreen.hideKeyboard(getActivity());
        presenter.validateForm();
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void onProgress(boolean isLoading) {
        getListener().onProgress(isLoading);
        // The button is usable only while idle and with a valid form; for example, a finished load
        // with a valid form enables it, while any load in progress disables it.
        btnNext.setEnabled(!isLoading && isFormValid());
    }

    @Override
    public boolean isFormValid() {
        return viewDetails.isFormValid();
    }

    @Override
    public void onUser(User user) {
        // The listener is set before the text is filled in, so any change callbacks raised by
        // setInfo already reach this fragment.
        viewDetails.setListener(this);
        viewDetails.setInfo(user);
    }

    @Override
    public void onUserUpdated(User user) {
        getListener().onUserUpdated(user);
    }

    @Override
    public void onNameChanged(String name) {
        presenter.getTmpUser().setName(name);
    }

    @Override
    public void onEmailChanged(String email) {
        presenter.getTmpUser().setEmail(email);
    }

    @Override
    public void onPhoneChanged(String phone) {
        presenter.getTmpUser().setPhone(phone);
    }

    @Override
    public void onFormValidation(boolean isValid) {
        btnNext.setEnabled(isValid);
    }

    public interface Listener extends BaseFlowListener {
        void onUserUpdated(User user);
    }
}
