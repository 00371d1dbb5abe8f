/*
 * Feeds the welcome screen from Realm and refreshes it from the network. setupObservables
 * subscribes to the current user and to the stored Informative records, and passes the records to
 * the view whenever at least one is stored. syncInformatives fetches records and writes them into
 * Realm, so the stored-records query emits again. The filter sets hasInformatives, which the sync
 * reads to show progress only while nothing is stored yet.
 */
package uk.co.ixnelio.android.ui.screen_main.screen_first_time;

import java.util.List;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Informative;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<WelcomeMvpView> {
  private boolean hasInformatives;

  void setupObservables() {
    setUserObservable();
    setInformativesObservable();
  }

  private void setUserObservable() {
    addSubscription(
      RealmData.get(getRealm())
        .getUserObservable(getCurrentUserId())
        .doOnNext(user -> getView().onUser(user))
        .subscribe());
  }

  private void setInformativesObservable() {
    addSubscription(
      getRealm().where(Informative.class)
        .findAll()
        .asObservable()
        .filter(informatives -> {
          // remembers whether any are stored, used to decide on showing progress while syncing
          boolean hasItems = informatives.size() > 0;
          this.hasInformatives = hasItems;
          return hasItems;
        })
        .map(informatives -> getRealm().copyFromRealm(informatives))
        .doOnNext(informatives -> getView().onInformatives(informatives))
        .subscribe());
  }

  void syncInformatives() {
    addSubscription(Rapi.getInformatives(getCurrentUserId())
      .doOnRequest(i -> getView().onProgress(!hasInformatives))
      .doOnTerminate(() -> getView().onProgress(false))
      .doOnNext(informatives -> {
        getRealm().executeTransaction(
          realm -> realm.insertOrUpdate(informatives)
        );
      })
      .subscribe());
  }

}
