package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import java.io.File;

import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

/**
 * Callbacks through which the presenter drives the address screen. It delivers loaded place and
 * recipient data, the created shipment or updated recipient, and validation outcomes and messages,
 * and can ask for the photo file and the current form validity.
 */
interface AddressView extends BaseMvpView {

    void setupViews();

    void onPlaceAvailable(Place place);

    void onRecipientAvailable(Recipient recipient);

    void onShipmentCreated(Shipment shipment);

    void onRecipientUpdated(Recipient recipient);

    File getShipmentPhotoFile();

    boolean isFormValid();

    void onBeforeFormValidation();

    void onFormValidation(boolean valid);

    void onFormInvalid();

    void onMessage(int messageResId);

}
