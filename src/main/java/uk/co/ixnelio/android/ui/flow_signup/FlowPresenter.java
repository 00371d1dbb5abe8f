/*
 * Chooses which authentication screen to show and places it in R.id.container through the fragment
 * helpers inherited from PresenterFrag. The step id is read from the launch extras in the
 * constructor, written to and read back from the instance state bundle, and used by
 * showCurrentStep to pick the first screen. The show methods are also called directly when a
 * fragment asks the activity to move on.
 */
package uk.co.ixnelio.android.ui.flow_signup;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.type.AuthenticationStep;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_signup.screen_mobile_register.MobileRegisterFragment;
import uk.co.ixnelio.android.ui.flow_signup.screen_password_reset.PasswordResetFragment;
import uk.co.ixnelio.android.ui.flow_signup.screen_signin.SigninFragment;
import uk.co.ixnelio.android.ui.flow_signup.screen_signup.SignupFragment;
import uk.co.ixnelio.android.util.Extras;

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
    if (extras != null && extras.containsKey(Extras.STEP)) {
      this.stepId = extras.getInt(Extras.STEP);
    } else {
      // A null bundle or a missing step key aborts presenter creation, so the activity cannot run
      // without a step.
      throw new NullPointerException("Missing required extras");
    }
  }

  private int getStepId() {
    return stepId;
  }

  void showCurrentStep() {
    switch (getStepId()) {
      case AuthenticationStep.SIGNIN:
        showSignin();
        break;
      case AuthenticationStep.MOBILE_REGISTER:
        showMobileRegister();
        break;
      case AuthenticationStep.PASSWORD_RESET:
        showPasswordReset();
        break;
      // Any value not matched above opens the sign up screen.
      default:
        showSignup();
        break;
    }
  }

  void showSignup() {
    // Sign up and sign in use slideUp while the register and reset screens use slideNext; all four
    // pass true as the second argument.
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
    outState.putInt(Extras.STEP, stepId);
  }

  void onRestoreInstanceState(Bundle savedInstanceState) {
    // getInt gives 0 if the key is absent from the restored bundle.
    stepId = savedInstanceState.getInt(Extras.STEP);
  }

  @Override protected int getContainerId() {
    return R.id.container;
  }
}
