/*
 * Subscribes to the current user's pickups held in Realm and passes each emitted list to the view.
 * The subscription is registered through addSubscription.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups;

import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<PickupsMvpView> {

    /**
     * Called from onViewCreated after the sync request, so a new subscription is added on each
     * view creation.
     */
    void setupObservables(){
        addSubscription(RealmData.get(getRealm()).getMyPickupsObservable(getCurrentUserId())
                .doOnNext(pickups -> getView().onPickups(pickups.getPickups()) ).subscribe());
    }

}
