/*
 * Fetches the current user's previous pickup addresses, stores how many came back in the app
 * preferences, and then passes the list to the view. The subscription is registered with the base
 * presenter through addSubscription.
 */
package uk.co.ixnelio.android.ui.flow_pickup.previous_adresses;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<PreviousAddressView>{

    public Presenter() {

    }

    /** Request Methods **/

    void requestPreviousAddresses() {
        addSubscription(Rapi.getPreviousPickupAddresses(getCurrentUserId())
                .doOnNext(addresses -> IxnelioApp.getPreferences().setPreviousPickupAddresses(addresses.size()))
                .doOnNext(addresses -> getView().onPreviousAddresses(addresses))
                .subscribe());
    }

}
