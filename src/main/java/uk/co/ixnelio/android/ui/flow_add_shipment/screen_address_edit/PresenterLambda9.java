package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import io.realm.RealmResults;

import rx.functions.Func1;

import uk.co.ixnelio.android.data.api.model.Place;

final class PresenterLambda9 implements Func1<RealmResults<Place>, Boolean> {

    private final RealmResults<Place> results;

    PresenterLambda9(final RealmResults<Place> results) {
        this.results = results;
    }

    @Override
    public Boolean call(final RealmResults<Place> p) {
        return results.isEmpty() || !results.isValid() || p.size() > results.size();

    }
}
