/*
 * Drives the settings screen. Three Realm streams push the current user, payment status and eBay
 * status to the view, while server calls authorize or delete payment methods and fetch the eBay
 * status. setupObservables starts the Realm streams. syncEbayStatus writes to Realm but never
 * calls the view itself. setupBrainTree registers the listener on the shared BrainTreeManager and
 * then runs a quiet authorization.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_main;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.BrainTreeManager;

class Presenter extends BasePresenter<SettingFragmentMvpView> {

    BrainTreeManager brainTreeManager = new BrainTreeManager();

    void setupObservables() {
        setUserObservable();
        setPaymentStatusObservable();
        setEbayStatusObservable();
    }

    void setupBrainTree(BrainTreeManager.Listener listener) {
        brainTreeManager.setPaymentSetupListener(listener);
        // Passing false keeps the spinner off and hands no token to the view, so this call only
        // requests authorization.
        authorizePayment(false);
    }

    private void setUserObservable() {
        addSubscription(
                RealmData.get(getRealm()).getUserObservable(getCurrentUserId())
                        .doOnNext(user -> getView().setDetailsView(user))
                        .subscribe()
        );
    }

    private void setPaymentStatusObservable() {
        addSubscription(
                RealmData.get(getRealm()).getPaymentStatusObservable(getCurrentUserId())
                        .doOnNext(paymentStatus -> getView().setPaymentView(paymentStatus))
                        .subscribe()
        );
    }

    /**
     * Progress is shown only when the flag is true but hidden on any emitted result. A token
     * reaches the view only when the flag is set and the status has one; for example,
     * authorizePayment(true) with hasToken() false just hides the spinner.
     */
    void authorizePayment(boolean openBrainTreeActivity) {
        addSubscription(
                Rapi.authorizePayment(getCurrentUserId())
                        .doOnRequest(aLong -> {
                            if (openBrainTreeActivity) {
                                getView().onProgress(true);
                            }
                        })
                        .doOnNext(paymentStatus -> getView().onProgress(false))
                        .doOnNext(paymentStatus -> {
                            if (openBrainTreeActivity && paymentStatus.hasToken()) {
                                getView().onBrainTreeToken(paymentStatus.getToken());
                            }
                        })
                        .subscribe()
        );
    }

    void deletePaymentMethods() {
        addSubscription(
                Rapi.deletePaymentMethods(getCurrentUserId())
                        .doOnRequest(aLong -> getView().onProgress(true))
                        .doOnTerminate(() -> getView().onProgress(false))
                        .doOnNext(genericResult -> {
                            getView().onPaymentRemoved();
                        })
                        .subscribe()
        );
    }

    private void setEbayStatusObservable() {
        addSubscription(
                RealmData.get(getRealm()).getEbayStatusObservable(getCurrentUserId())
                        .doOnNext(status -> getView().setEbayView(status))
                        .subscribe()
        );
    }

    void syncEbayStatus() {
        addSubscription(
                Rapi.getEbayStatus(getCurrentUserId())
                        .doOnNext(status -> {
                            // The current user id is set on the reply before insertOrUpdate, so
                            // the saved record belongs to this user.
                            status.setUserId(getCurrentUserId());
                            getRealm().executeTransaction(realm -> realm.insertOrUpdate(status));
                        })
                        .subscribe()
        );
    }
}
