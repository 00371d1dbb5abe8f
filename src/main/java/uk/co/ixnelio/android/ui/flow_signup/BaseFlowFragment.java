/*
 * Base for fragments in the authentication flow; it captures the host activity as a FlowController
 * when attached, and subclasses call back to it through getListener. A host that does not
 * implement FlowController fails at attach time with a ClassCastException naming the activity.
 */
package uk.co.ixnelio.android.ui.flow_signup;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * A base fragment class for the other frags present in the {@link AuthenticationActivity}
 */
public abstract class BaseFlowFragment<V extends MvpView, P extends MvpBasePresenter<V>>
  extends MvpFragment<V, P> {

  private FlowController controller;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    setupFlowListener();
  }

  private void setupFlowListener() {
    try {
      controller = (FlowController) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(getActivity().toString() +
        " must implement " + FlowController.class.getSimpleName());
    }
  }

  /**
   * Get the communication channel
   */
  protected FlowController getListener() {
    return controller;
  }
}
