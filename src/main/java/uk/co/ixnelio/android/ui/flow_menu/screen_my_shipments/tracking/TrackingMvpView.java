/*
 * View contract for the tracking screen: one-time view setup and the display of one shipment.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.tracking;

import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface TrackingMvpView extends BaseMvpView {

    void setupViews();

    void onShipment(Shipment shipment);
}
