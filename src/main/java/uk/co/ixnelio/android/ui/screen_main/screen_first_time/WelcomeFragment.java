/*
 * Hosts the welcome screen. It builds a WelcomeView in code, and once that view exists it starts
 * the presenter's subscriptions and a sync of informative items. The presenter calls onUser to
 * fill in the user details and onInformatives to rebuild the list. Tapping a list item opens that
 * item's title and text URL in a web view activity.
 */
package uk.co.ixnelio.android.ui.screen_main.screen_first_time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Informative;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.WebviewActivity;
import uk.co.ixnelio.android.views.WelcomeView;

public class WelcomeFragment
  extends BaseFlowFragment<WelcomeMvpView,
  Presenter,
  WelcomeFragment.Listener>
  implements WelcomeMvpView
{
  private WelcomeView welcomeView;

  public static WelcomeFragment newInstance() {
    Bundle args = new Bundle();
    WelcomeFragment fragment = new WelcomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.welcomeView = new WelcomeView(getContext());
    return welcomeView;
  }

  @Override public void onViewCreated( View view, Bundle savedInstanceState ) {
    super.onViewCreated(view, savedInstanceState);
    // Subscriptions are set up before the sync so that hasInformatives can reflect the stored
    // items when the request decides whether to show progress.
    presenter.setupObservables();
    presenter.syncInformatives();
  }

  @Override
  public int getLayoutId() {
    // The view is built in onCreateView instead of being inflated, so there is no real layout id
    // to return here.
    return 0;
  }

  @Override
  public Presenter createPresenter() {
    return new Presenter();
  }

  @Override
  public void onUser(User user) {
    welcomeView.setup(user);
  }

  @Override public void onInformatives( List<Informative> informatives ) {
    LeastAdapter adapter = new LeastAdapter.Builder()
      .binder(new InformativeBinder()
        .setListItemClickListener(( holder, informative, i ) -> {
          WebviewActivity.start(getActivity(),
            informative.getTitle(),
            informative.getTextURL());
        })
      )
      .items(informatives)
      .build(getContext());

    welcomeView.setupRecyclerview(adapter);
  }

  public interface Listener extends BaseFlowListener{}}
