package uk.co.ixnelio.android.ui.flow_signup;

/**
 * The base controller
 *
 * <p>Holds the options shared with {@link FlowController}
 */
public interface BaseFlowController {

  /**
   * Set the title in the toolbar
   *
   * @param titleId the resource id of the string to be used
   */
  void setToolbarTitle(int titleId);
}
