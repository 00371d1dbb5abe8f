package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import uk.co.ixnelio.android.data.api.ApiServices;
import uk.co.ixnelio.android.data.api.model.Place;

final class PresenterLambda7 implements Func1<RealmResults<Place>, Observable<RealmResults<Place>>> {


    @Override
    public Observable<RealmResults<Place>> call(final RealmResults<Place> results) {
        // Fetch the places from the API when none are stored yet
        if (results == null || results.isEmpty()) {
            return ApiServices.api()
                    .getPlaces()
                    .subscribeOn(Schedulers.io())
                    .map(placesContainer -> {

                        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(placesContainer.getPlaces()));
                        return null;

                    })
                    .flatMap(o -> Realm.getDefaultInstance().where(Place.class).findAll().asObservable());

        }
        return Realm.getDefaultInstance().where(Place.class).findAll().asObservable();
    }

}
