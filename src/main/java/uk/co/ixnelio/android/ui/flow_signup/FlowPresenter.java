package uk.co.ixnelio.android.ui.flow_signup;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_signup.screen_mobile_register.MobileRegisterFragment;
import uk.co.ixnelio.android.ui.flow_signup.screen_password_reset.PasswordResetFragment;
import uk.co.ixnelio.android.ui.flow_signup.screen_signin.SigninFragment;
import uk.co.ixnelio.android.ui.flow_signup.screen_signup.SignupFragment;

/**
 * The presenter
 *
 * <p>Loads the fragments that need to be shown
 */
class FlowPresenter extends PresenterFrag<FlowView> {

  private int stepId;

  public FlowPresenter(FragmentManager fragmentManager, Bundle args) {
    super(fragmentManager);
    setupExtras(args);
  }

  /**
   * Unpack and set up all the extras
   */
  private void setupExtras(Bundle extras) {
    boolean hasIntentExtras = extras != null;
    if (hasIntentExtras && extras.containsKey("step")) {
      this.stepId = extras.getInt("step");
    } else {
      throw new NullPointerException("Missing required extras");
    }
  }

  private int getStepId() {
    return stepId;
  }

  void showCurrentStep() {
    switch (getStepId()) {
      case 2:
        showSignin();
        break;
      case 3:
        showMobileRegister();
        break;
      case 4:
        showPasswordReset();
        break;
      default:
        showSignup();
        break;
    }
  }

  void showSignup() {
    slideUp(SignupFragment.newInstance(), true);
  }

  void showSignin() {
    slideUp(SigninFragment.newInstance(), true);
  }

  void showMobileRegister() {
    slideNext(MobileRegisterFragment.newInstance(), true);
  }

  void showPasswordReset() {
    slideNext(PasswordResetFragment.newInstance(), true);
  }

  void onSavedInstanceState(Bundle outState) {
    outState.putInt("step", stepId);
  }

  void onRestoreInstanceState(Bundle savedInstanceState) {
    stepId = savedInstanceState.getInt("step");
  }

  @Override protected int getContainerId() {
    return R.id.container;
  }
}
