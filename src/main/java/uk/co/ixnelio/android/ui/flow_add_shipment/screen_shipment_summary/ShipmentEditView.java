package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

import uk.co.ixnelio.android.ui.BaseMvpView;

/**
 * Presentation view
 */
interface ShipmentEditView extends BaseMvpView {

}
