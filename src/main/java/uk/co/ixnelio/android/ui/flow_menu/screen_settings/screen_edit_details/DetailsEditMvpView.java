/*
 * Callbacks a presenter uses on the details editor: read form validity, fill in a loaded user,
 * show messages and progress, and report a saved user.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.User;

interface DetailsEditMvpView extends MvpView {

    boolean isFormValid();

    void onUser(User user);

    void showMessage(@StringRes int messageId);

    void onProgress(boolean isLoading);

    void onUserUpdated(User user);
}
