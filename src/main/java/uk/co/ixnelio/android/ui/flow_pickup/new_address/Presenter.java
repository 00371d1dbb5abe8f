/*
 * Holds the sender Recipient for the new-address form. getSender creates it on first access,
 * passing the current time in milliseconds as a string to its constructor.
 */
package uk.co.ixnelio.android.ui.flow_pickup.new_address;

import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<NewAddressView> {

    private Recipient sender;

    public Presenter() {
    }

    /** Interaction **/

    void validateForm() {

    }

    /** Getters **/

    public Recipient getSender() {
        if (sender == null) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            sender = new Recipient(timestamp);
        }
        return sender;
    }


}
