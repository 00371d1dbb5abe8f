package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import uk.co.ixnelio.android.data.api.model.Place;

final class PresenterLambda8 implements Func1<RealmResults<Place>, List<Place>> {

    private final Presenter presenter;

    PresenterLambda8(final Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<Place> call(final RealmResults<Place> p) {
        List<Place> places = new ArrayList<>();
        places.addAll(p);
        return places;

    }
}
