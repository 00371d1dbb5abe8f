/*
 * Callbacks the presenter uses to hand a loaded or updated shipment to the delivery time screen.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time;

import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface DeliveryTimeView extends BaseMvpView {
    void setupRecyclerview(Shipment shipment);
    void onOptionUpdateSuccess(Shipment shipment);
    void onShipment(Shipment shipment);
}
