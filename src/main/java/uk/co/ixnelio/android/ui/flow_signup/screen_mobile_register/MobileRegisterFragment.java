/*
 * Collects an optional phone number in the authentication flow. When done is tapped, a non-empty
 * cleaned number goes to the Presenter to be saved; an empty one skips straight to the home screen
 * through the FlowController. The Presenter reports loading through onProgress, which disables the
 * done button and toggles the host's progress bar. It reports success through
 * onMobileRegisterSuccess, which also opens the home screen.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_mobile_register;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.flow_signup.BaseFlowFragment;
import uk.co.ixnelio.android.util.UtilText;

/**
 * A subclass of {@link BaseFlowFragment}
 *
 * <p>Handles mobile number input
 *
 * <p>Allow user to skip
 *
 * <p>Show the next screen: {@link uk.co.ixnelio.android.ui.screen_main.MainActivity} on success
 */
public class MobileRegisterFragment
  extends BaseFlowFragment<MobileRegisterView, Presenter>
  implements MobileRegisterView {

  @BindView(R.id.editPhone) TextInputEditText editPhone;
  @BindView(R.id.inputLayoutPhone) TextInputLayout inputLayoutPhone;
  @BindView(R.id.txtButton) TextView txtButton;
  @BindView(R.id.btnDone) DrawMeLinearLayout btnDone;

  public MobileRegisterFragment() {
    // Required empty public constructor
  }

  /**
   * Create a new instance of this fragment
   */
  public static MobileRegisterFragment newInstance() {
    Bundle args = new Bundle();
    MobileRegisterFragment fragment = new MobileRegisterFragment();
    // An empty arguments bundle is attached; this fragment reads no arguments.
    fragment.setArguments(args);
    return fragment;
  }

  @Override public Presenter createPresenter() {
    return new Presenter();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_mobile_register, container, false);
    ButterKnife.bind(this, view);
    // Focus starts in the phone field so typing can begin at once.
    editPhone.requestFocus();
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getListener is already set here because onAttach runs before the view is created.
    getListener().setToolbarTitle(R.string.title_phone_register);
  }

  @OnClick(R.id.btnDone) public void onDoneClick() {
    String phoneNumber = UtilText.clean(editPhone);
    // An empty number counts as skipping this step, not as an input error, so nothing is shown in
    // inputLayoutPhone.
    if (!TextUtils.isEmpty(phoneNumber)) {
      presenter.updateMobileNumber(phoneNumber);
    } else {
      getListener().openHomeScreen();
    }
  }

  @Override public void onProgress(boolean isLoading) {
    // Disabling the button while loading blocks a second update request until the first one ends.
    btnDone.setEnabled(!isLoading);
    getListener().showProgress(isLoading);
  }

  @Override public void onMobileRegisterSuccess(User user) {
    getListener().openHomeScreen();
  }
}
