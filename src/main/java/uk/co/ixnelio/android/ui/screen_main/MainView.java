package uk.co.ixnelio.android.ui.screen_main;

import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BaseActivityMvpView;

/**
 * Callbacks from the main presenter: the session check, status, user and system settings updates,
 * first time state changes, and the pickup bar's message with its enabled flag.
 */
interface MainView extends BaseActivityMvpView {

    void onSessionCheck(boolean hasSession);

    void onStatus(Status status);

    void onUser(User user);

    void onSystemSettings(uk.co.ixnelio.android.data.api.model.System system);

    void onFirstTimeStateChanged();

    void showPickupShipments(String message, boolean enabled);
}
