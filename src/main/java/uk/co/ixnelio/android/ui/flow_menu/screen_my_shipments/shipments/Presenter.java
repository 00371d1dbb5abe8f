/*
 * Holds the pickup id read from arguments and turns the stored pickup into view updates.
 * setupExtras must run before setupObservables, because setupObservables looks the pickup up by
 * that id. For each non-null pickup it first records whether the pickup is fully shipped, then
 * sends the pickup and then its shipments to the view.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.shipments;

import android.os.Bundle;

import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends BasePresenter<PickupShipmentsMvpView> {

    private String pickupId;
    private boolean isFullyShipped;

    void setupExtras(Bundle arguments) {
        // A null bundle leaves pickupId null without failing, while a bundle that lacks the key
        // throws.
        if (arguments != null) {
            if (!arguments.containsKey(Extras.PICKUP_ID)) {
                throw new NullPointerException("Pickup id is required");
            }
            pickupId = arguments.getString(Extras.PICKUP_ID);
        }
    }

    void setupObservables() {
        addSubscription(RealmData.get(getRealm()).getPickupObservable(getPickupId())
                .filter(pickup -> pickup != null)
                .doOnNext(pickup -> isFullyShipped = pickup.isFullyShipped())
                .doOnNext(pickup -> getView().onPickup(pickup))
                .doOnNext(pickup -> getView().onShipments(pickup.getShipments()))
                .subscribe());

        // Checked after subscribing, so a pickup with no cached copy is reported to the view while
        // the subscription stays active.
        if (!RealmData.get(getRealm()).hasCachedPickup(getPickupId())) {
            getView().onPickupNotFound(getPickupId());
        }
    }

    public boolean isFullyShipped() {
        return isFullyShipped;
    }

    public String getPickupId() {
        return pickupId;
    }
}
