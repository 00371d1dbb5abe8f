/*
 * Hosts the sign in and sign up flow. start passes the first step as an extra, and createPresenter
 * hands the intent extras and the support fragment manager to a FlowPresenter. onCreate binds the
 * views and asks the presenter to show that step in the container. Fragments reach the activity
 * through FlowController; most open and forgot-password calls are forwarded to the presenter,
 * while openHomeScreen launches MainActivity and finishes. The step id goes through the presenter
 * into and out of the saved instance state.
 */
package uk.co.ixnelio.android.ui.flow_signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.screen_main.MainActivity;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.UtilScreen;

/**
 * The Authentication activity
 *
 * <p>Hosts the fragments of the sign in / sign up flow
 */
public class AuthenticationActivity extends MvpActivity<FlowView, FlowPresenter>
  implements FlowController, FlowView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.container) FrameLayout container;
  @BindView(R.id.progressBar) SmoothProgressBar progressBar;

  /**
   * Start the activity
   * @param context the current context
   * @param step the step of the flow to show first
   */
  public static void start(Context context, int step) {
    Intent starter = new Intent(context, AuthenticationActivity.class);
    // Any launch without this extra makes FlowPresenter throw when the presenter is created in
    // createPresenter.
    starter.putExtra(Extras.STEP, step);
    context.startActivity(starter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_authentication);
    // Binding must come before the progressBar and toolbar calls below, which use the bound
    // fields.
    ButterKnife.bind(this);
    progressBar.setEnabled(false);
    setupToolbar();
    // Shows the screen chosen by the launch step inside R.id.container.
    presenter.showCurrentStep();
  }

  @Override public void onBackPressed() {
    // Popping the last back stack entry would leave the container without a screen, so with one
    // entry left the activity closes instead.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the step id so it survives recreation of the activity.
    presenter.onSavedInstanceState(outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    presenter.onRestoreInstanceState(savedInstanceState);
  }

  @Override public FlowPresenter createPresenter() {
    return new FlowPresenter(getSupportFragmentManager(), getIntent().getExtras());
  }

  @Override public FragmentManager getManager() {
    return getSupportFragmentManager();
  }

  @Override public void setupToolbar() {
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public void showProgress(final boolean showProgress) {
    // This can be called from request callbacks that may not run on the main thread, hence the
    // post to the UI thread. INVISIBLE keeps the bar's space in the layout.
    runOnUiThread(() -> progressBar.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      // The toolbar up arrow closes the whole flow rather than popping one screen as back does.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void setToolbarTitle(int title) {
    //noinspection ConstantConditions
    getSupportActionBar().setTitle(title);
  }

  @Override public void openHomeScreen() {
    MainActivity.start(this);
    // Finishing after starting MainActivity keeps back from returning to the authentication flow.
    finish();
  }

  @Override public void openSignin() {
    presenter.showSignin();
  }

  @Override public void openSignup() {
    presenter.showSignup();
  }

  @Override public void openMobileRegister() {
    presenter.showMobileRegister();
  }

  @Override public void onForgotPasswordClick() {
    presenter.showPasswordReset();
  }

  @Override public void onForgotPasswordSuccess() {
    UtilScreen.hideKeyboard(this);
    // Pops the top back stack entry, leaving the reset screen for the one shown before it.
    getSupportFragmentManager().popBackStack();
  }
}
