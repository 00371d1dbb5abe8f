/*
 * Callbacks the pickup-shipments presenter sends to its view: a pickup with no cached copy, each
 * emitted pickup, and that pickup's shipment list.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.shipments;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface PickupShipmentsMvpView extends BaseMvpView {

    void onPickupNotFound(String pickupId);

    void onPickup(Pickup pickup);

    void onShipments(List<Shipment> shipments);
}
