package uk.co.ixnelio.android.ui.flow_pickup.new_address;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View contract for the new-address screen, implemented by NewAddressFragment.
 */
interface NewAddressView extends MvpView {

    /**
     * Trigger Hide Keyboard Before Form validation
     */
    void onBeforeFormValidation();


}
