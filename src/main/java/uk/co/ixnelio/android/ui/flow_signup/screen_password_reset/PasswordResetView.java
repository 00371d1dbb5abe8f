/*
 * Adds a reset-success callback that the password reset presenter calls.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_password_reset;

import uk.co.ixnelio.android.ui.BaseMvpView;

interface PasswordResetView extends BaseMvpView {

    void onResetRequestSuccess();
}
