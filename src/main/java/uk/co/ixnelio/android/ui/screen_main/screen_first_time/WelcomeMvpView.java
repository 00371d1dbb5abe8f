/*
 * Callbacks the presenter uses to push the current user and the stored informative items to the
 * screen.
 */
package uk.co.ixnelio.android.ui.screen_main.screen_first_time;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Informative;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface WelcomeMvpView extends BaseMvpView {
  void onUser( User user);
  void onInformatives( List<Informative> informatives );
}
