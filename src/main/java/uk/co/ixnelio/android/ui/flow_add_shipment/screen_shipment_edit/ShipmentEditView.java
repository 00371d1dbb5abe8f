/*
 * Callbacks for the shipment edit screen: toolbar setup, the shipment returned after a photo
 * upload, and messages by resource id.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit;

import android.support.v7.widget.Toolbar;

import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

/**
 * Presentation view
 */
interface ShipmentEditView extends BaseMvpView {

    void setupToolbar(Toolbar toolbar);

    void onPhotoUploaded(Shipment shipment);

    @Override
    void showMessage(int messageId);

}
