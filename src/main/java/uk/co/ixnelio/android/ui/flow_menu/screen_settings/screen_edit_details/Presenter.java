/*
 * Loads the current user's stored record into the edit-details view once, and sends an edited User
 * to the server when the form passes the view's check. The first Realm emission puts a new empty
 * User in userCopy and hands the stored user to the view. getTmpUser returns that same object,
 * creating it if needed. validateForm posts it through Rapi.updateUser, saves the server's reply
 * in Realm and then reports it to the view.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_edit_details;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<DetailsEditMvpView> {

    /**
     * Edit buffer shared by the Realm subscription, getTmpUser and validateForm; it stays null
     * until one of the first two runs.
     */
    private User userCopy;

    void setUserObservable() {
        addSubscription(
                RealmData.get(getRealm()).getUserObservable(getCurrentUserId())
                        // only the first emission reaches the view; later ones are skipped once userCopy is set
                        .filter(user -> this.userCopy == null)
                        .doOnNext(user -> userCopy = new User())
                        .doOnNext(user -> getView().onUser(user))
                        .subscribe()
        );
    }

    public User getTmpUser() {
        if (userCopy == null) {
            userCopy = new User();
        }
        return userCopy;
    }

    void validateForm() {
        if (getView().isFormValid()) {
            addSubscription(
                    Rapi.updateUser(getCurrentUserId(), getTmpUser())
                            .doOnRequest(aLong -> getView().onProgress(true))
                            .doOnTerminate(() -> getView().onProgress(false))
                            .doOnNext(user -> {
                                // The reply is saved to Realm before onUserUpdated runs, so the
                                // view is told only after the local copy holds the server's
                                // version.
                                getRealm().executeTransaction(realm -> {
                                    realm.insertOrUpdate(user);
                                });
                            })
                            .doOnNext(user -> getView().onUserUpdated(user))
                            .subscribe()
            );
        } else {
            getView().showMessage(R.string.error_form_fields_required);
        }
    }
}
