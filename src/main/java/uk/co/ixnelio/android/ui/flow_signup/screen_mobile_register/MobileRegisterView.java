/*
 * Callbacks the mobile register Presenter uses to report loading state and the updated user.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_mobile_register;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.User;

interface MobileRegisterView extends MvpView {
  void onProgress(boolean isLoading);
  void onMobileRegisterSuccess(User user);
}
