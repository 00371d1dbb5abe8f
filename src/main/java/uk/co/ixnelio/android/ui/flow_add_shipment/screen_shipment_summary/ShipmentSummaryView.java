/*
 * Display operations for the shipment summary screen: setSummaryViews fills every section of
 * ShipmentSummaryFragment from a Shipment, and each other method refreshes one section.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface ShipmentSummaryView extends BaseMvpView {

    void setSummaryViews(Shipment shipment);
    void setPictureView(Shipment shipment);
    void setRecipientView(Shipment shipment);
    void setAddressView(Shipment shipment);
    void setNoteView(Shipment shipment);
    void setDeliveryTimeView(Shipment shipment);
    void setCostEstimationView(Shipment shipment);

}
