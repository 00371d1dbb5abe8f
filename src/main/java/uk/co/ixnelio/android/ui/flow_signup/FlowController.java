package uk.co.ixnelio.android.ui.flow_signup;

/**
 * The controller
 *
 * <p>Represents all available options made available to the {@link BaseFlowFragment}'s
 */
public interface FlowController extends BaseFlowController {

  /**
   * Show the progress bar
   *
   * @param showProgress {@code true} to show the progress, {@code false} to hide it
   */
  void showProgress(boolean showProgress);

  /**
   * Open the {@link uk.co.ixnelio.android.ui.screen_main.MainActivity}
   */
  void openHomeScreen();

  /**
   * Open the signup screen
   */
  void openSignup();

  /**
   * Open the signin screen
   */
  void openSignin();

  /**
   * Open the password reset screen
   */
  void onForgotPasswordClick();

  /**
   * On password reset success
   */
  void onForgotPasswordSuccess();

  /**
   * Open the mobile register screen
   */
  void openMobileRegister();
}
