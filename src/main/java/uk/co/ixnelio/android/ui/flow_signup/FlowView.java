package uk.co.ixnelio.android.ui.flow_signup;

import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The view
 *
 * <p>There should be nothing here that is specific to any one fragment. Keep this generic.
 */
interface FlowView extends MvpView {

  /**
   * Set up all the views in the toolbar
   */
  void setupToolbar();

  /**
   * Get the fragment manager
   */
  FragmentManager getManager();
}
