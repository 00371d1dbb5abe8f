/*
 * Lists the callbacks a presenter uses to push loading state, account status and the shipment list
 * into the shipments screen, and to toggle its empty view and add button.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Status;

interface ShipmentsView extends MvpView {

  void onProgress(boolean loading);

  void onStatus(Status status);

  void onShipments(List<Shipment> shipments);

  void showEmptyView(boolean show);

  void showAddButton(boolean visible);

  void setAddButtonEnabled(boolean enabled);
}
