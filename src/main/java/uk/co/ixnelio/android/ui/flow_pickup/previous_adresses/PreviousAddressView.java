package uk.co.ixnelio.android.ui.flow_pickup.previous_adresses;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Recipient;

/**
 * Implemented by PreviousAddressFragment, which forwards progress to its flow listener.
 */
interface PreviousAddressView extends MvpView {

    /**
     * Trigger progress from presenter
     * @param isLoading
     */
    void onProgress(boolean isLoading);

    /**
     * Propagate previous addresses request success
     * @param recipients
     */
    void onPreviousAddresses(List<Recipient> recipients);

}
