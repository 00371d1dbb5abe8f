/*
 * Callbacks that ConnectPresenter makes on its screen: show a string-resource message, restart
 * Facebook login, deliver the connect result and toggle loading.
 */
package uk.co.ixnelio.android.ui.flow_welcome.screen_connect;

import uk.co.ixnelio.android.data.api.model.FacebookConnect;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface ConnectMvpView extends BaseMvpView {
    void displayMessage(int message);
    void tryFacebookConnect();
    void onFacebookConnect(FacebookConnect facebookConnect);
    void onFacebookProgress(boolean isLoading);
}
