/*
 * Lists the calls a presenter can make on the eBay items screen: reading its adapter, building or
 * extending the list, switching between the loading, empty and items panels, updating the button
 * label, and reporting created shipments or a timeout.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_items;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.flow_ebay.EbayFlowView;

//////
// view
//////

interface ItemsView extends EbayFlowView {
    LeastAdapter getItemsAdapter();

    void updateButtonText(int size);

    void setupRecyclerview(List<EbayItem> items);

    void onNextPage(List<EbayItem> items);

    void onShipmentItemsCreated(List<Shipment> shipments);

    boolean hasAdapter();

    void showLoadingView();

    void showItemsView();

    void showEmptyView();

    void onTimeoutOrSomething();
}
