/*
 * Mosby presenter base that owns a lazily opened Realm and a CompositeSubscription for Rx work.
 * Subscriptions are added through a getter that replaces an unsubscribed composite. A final detach
 * (instance not retained) unsubscribes everything and closes the Realm, and both are recreated on
 * next use.
 */
package uk.co.ixnelio.android.ui;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import io.realm.Realm;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.util.UtilRealm;

public class BasePresenter<View extends MvpView> extends MvpBasePresenter<View> {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Realm realm;

    public BasePresenter() {
        super();
    }

    public Realm getRealm() {
        // Reopens the default Realm when none exists yet or the previous one was closed on detach.
        if (realm == null || realm.isClosed())
            realm = Realm.getDefaultInstance();
        return realm;
    }

    public void addSubscription(Subscription sub) {
        getSubscriptions().add(sub);
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            return;
        }
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // unsubscribe all the subscriptions and close realm if the view is no longer needed
        if (!retainInstance) {
            unsubscribeAll();
            UtilRealm.close(realm);
        }
    }


    public void unsubscribeAll() {
        subscriptions.unsubscribe();
    }

    private CompositeSubscription getSubscriptions() {
        // An unsubscribed composite immediately unsubscribes anything added to it, so a fresh one
        // is needed after unsubscribeAll.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            return subscriptions;
        }
        subscriptions = new CompositeSubscription();
        return subscriptions;
    }

    public String getCurrentUserId() {
        return IxnelioApp.getSession().getId();
    }


}
