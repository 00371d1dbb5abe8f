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
      .doOnNext(user1 -> getRealm().executeTransaction(realm1 -> realm1.insertOrUpdate(user1)))
      .doOnNext(user12 -> getView().onMobileRegisterSuccess(user12))
      .subscribe());
  }
}
