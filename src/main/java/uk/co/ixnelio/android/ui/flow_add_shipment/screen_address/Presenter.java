/*
 * Feeds data to the address screen. Text from the search box becomes remote place searches whose
 * results go to the view. The current user's previous addresses are fetched, written to Realm, and
 * then shown. Both chains are registered through addSubscription.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.ixnelio.android.data.api.ApiManager;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.api.model.GooglePlace;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.views.SearchBox;

class Presenter extends BasePresenter<AddressSearchView> {

    /**
     * SET UP OBSERVABLE
     */
    void setupTextSearchObservable(SearchBox searchBox) {
        // Queries of one character or fewer are dropped, so "a" is ignored and "ab" searches.
        // flatMap lets several requests run at once, and their results reach the view in the order
        // they complete.
        addSubscription(searchBox.getSearchboxObservable()
                        .filter(query -> query.length() > 1)
                        .flatMap(query -> searchPlacesRemote(query))
                        .doOnNext(places -> getView().onSearchResults(places))
                        .subscribe()
        );
    }

    /**
     * SEARCH
     */
    final Observable<List<GooglePlace>> searchPlacesRemote(String searchQuery) {

        // The request runs on the io scheduler and is observed on the main thread. Progress is
        // shown when items are requested and hidden when the stream terminates. Results that fail
        // the success check are filtered out, so only successful bodies are mapped to their list
        // of places.
        return ApiManager.getInstance().searchPlace(searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .filter(Results.isSuccessfulWithMessage())
                .map(placesResult -> placesResult.response().body().getPlaces());
    }

    /**
     * LOAD PREVIOUS ADDRESSES AND STORE THEM IN REALM
     */
    void requestPreviousAddresses() {
        // Each emission is first saved to Realm in a transaction and then handed to the view, so
        // the stored copy is written before the list is shown.
        addSubscription(Rapi.getPreviousAddresses(getCurrentUserId())
                .doOnNext(recipients -> getRealm().executeTransaction(realm ->
                        realm.insertOrUpdate(recipients)
                ))
                .doOnNext(recipients -> getView().onPreviousAddresses(recipients)) // update adapter
                .subscribe());
    }
}
