/*
 * Sends a phone number update for the current user and mirrors the loading state to the view. The
 * request is registered through addSubscription. Each emitted user is first saved to Realm and
 * then passed to onMobileRegisterSuccess. onProgress(false) follows on both completion and error.
 */
package uk.co.ixnelio.android.ui.flow_signup.screen_mobile_register;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.ui.BasePresenter;

/**
 * The presenter
 */
class Presenter extends BasePresenter<MobileRegisterView> {

  void updateMobileNumber(String phoneNumber) {
    User user = new User();
    user.setPhone(phoneNumber);
    addSubscription(Rapi.updateUser(getCurrentUserId(), user)
      .doOnRequest(aLong -> getView().onProgress(true))
      .doOnTerminate(() -> getView().onProgress(false))
      .doOnNext(updatedUser -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(updatedUser)))
      .doOnNext(updatedUser -> getView().onMobileRegisterSuccess(updatedUser))
      .subscribe());
  }
}
