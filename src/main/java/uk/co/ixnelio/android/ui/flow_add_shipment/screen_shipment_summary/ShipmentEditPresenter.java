/*
 * Binds the shared shipment base to the edit view, adding nothing.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

class ShipmentEditPresenter extends BaseShipmentPresenter<ShipmentEditView> {

}
