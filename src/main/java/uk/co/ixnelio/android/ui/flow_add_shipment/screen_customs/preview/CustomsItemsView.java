/*
 * Declares what a customs items screen must handle: messages by resource id, notice of a deleted
 * item, the item list for its recycler view, and a shipment.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface CustomsItemsView extends BaseMvpView {
    @Override
    void showMessage(int messageId);

    void onCustomsItemDeleted();

    void setupRecyclerview(List<Customsitem> list);

    void onShipment(Shipment shipment);
}
