/*
 * Drives the my-shipments screen. It reads an optional pickup id from the intent extras, places
 * fragments in the activity's frameLayout, opens tracking, and syncs the user's pickups from the
 * API into Realm. setupExtras must run before startFlow so that the pickup id is known. A sync
 * tags the response with the current user id, keeps only pickups that have shipments and upserts
 * the result.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import io.realm.RealmList;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.MyPickups;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups.PickupsFragment;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.shipments.PickupShipmentsFragment;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.tracking.ShipmentTrackingActivity;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends PresenterFrag<MyShipmentsMvpView> {

    /**
     * Stays null unless the extras carry PICKUP_ID.
     */
    private String pickupId;

    public Presenter(FragmentManager fragmentManager) {super(fragmentManager);}

    void setupExtras(Bundle extras) {
        if (extras != null) {
            // Has single pickup
            if (extras.containsKey(Extras.PICKUP_ID))
                pickupId = extras.getString(Extras.PICKUP_ID);
        }
    }

    @Override
    protected int getContainerId() {
        // Must match the frame in the activity's layout, or fragment transactions have nowhere to
        // go.
        return R.id.frameLayout;
    }

    void syncPickups(final boolean showProgress) {
        addSubscription(
                Rapi.getPickups(getCurrentUserId())
                        .doOnRequest(ignored -> getView().onProgress(showProgress))
                        .doOnTerminate(() -> getView().onProgress(false))
                        .doOnNext(myPickups -> myPickups.setUserId(getCurrentUserId()))
                        .map(this::parseMyPickups)
                        .doOnNext(myPickups -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(myPickups)))
                        .subscribe()
        );
    }

    final MyPickups parseMyPickups(MyPickups myPickups) {

        // When hasPickups is false, the list is replaced with an empty one before the loop
        // iterates over it.
        if (!myPickups.hasPickups())
            myPickups.setPickups(new RealmList<>());

        RealmList<Pickup> items = new RealmList<>();
        // For example, of three pickups where one has no shipments, only the other two are kept
        // and stored.
        for (Pickup pickup : myPickups.getPickups()) {
            if (pickup.hasShipments())
                items.add(pickup);
        }
        myPickups.setPickups(items);
        return myPickups;
    }

    public void startFlow() {

        // Has pickup ID: open its shipments on top of the pickups list
        if (hasPickupId()) {
            // The list is shown first and the shipments after it, so the shipments sit on top of
            // the list.
            showMyPickupsFragment();
            showMyShipmentsFragment(getPickupId());
            return;
        }

        showMyPickupsFragment();

    }

    // Fragment - Flow
    void showMyPickupsFragment() {
        replace(PickupsFragment.newInstance(), null, false);
    }

    void showMyShipmentsFragment(String pickupId) {
        slideNext(PickupShipmentsFragment.newInstance(pickupId), true);
    }

    // Activity - Flow
    void showShipmentTracking(Activity activity, String shipmentId) {
        ShipmentTrackingActivity.start(activity, shipmentId);
    }

    // Receiving values
    public boolean hasPickupId() {return !TextUtils.isEmpty(getPickupId());}
    public String getPickupId() {
        return pickupId;
    }

}
