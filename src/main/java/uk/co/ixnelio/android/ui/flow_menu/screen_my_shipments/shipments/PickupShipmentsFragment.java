/*
 * Shows the shipments of one pickup as a list and sends that pickup's details to the host's
 * toolbar. The pickup is chosen by an id stored in the fragment's arguments. The presenter reads
 * the id once the view exists and subscribes again on every resume. Each pickup it emits calls
 * onPickup to update the toolbar and onShipments to fill or refresh the list. A shipment tap goes
 * to the host only when the last emitted pickup was fully shipped, and pausing tells the host to
 * invalidate its toolbar.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.shipments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups.PickupBinder;
import uk.co.ixnelio.android.ui.screen_shipments.ShipmentBinder;
import uk.co.ixnelio.android.util.Arg;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;

public class PickupShipmentsFragment extends BaseFlowFragment<PickupShipmentsMvpView, Presenter, PickupShipmentsFragment.Listener>
        implements PickupShipmentsMvpView, ShipmentBinder.Listener {

    /**
     * Set by PickupShipmentsFragment$$ViewBinder and set back to null when that binder's unbinder
     * runs.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Stays null until the first onShipments call builds it, and is reused after that.
     */
    private LeastAdapter adapter;

    /**
     * Stores the id under Extras.PICKUP_ID, the key the presenter's setupExtras requires; a bundle
     * without that key makes it throw.
     */
    public static PickupShipmentsFragment newInstance(String pickupId) {
        Bundle bundle = new Bundle();
        Arg.with(bundle).add(Extras.PICKUP_ID, pickupId);

        PickupShipmentsFragment fragment = new PickupShipmentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_pickups;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so the pickup id is known before onResume calls
        // setupObservables.
        presenter.setupExtras(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, which relies on onViewCreated having already set the pickup id.
        presenter.setupObservables();
    }

    // *************************************************************************
    // Mvp implementation
    // *************************************************************************

    @Override
    public void onProgress(boolean inProgress) {
        getListener().onProgress(inProgress);
    }

    @Override
    public void showMessage(int messageResId) {
        Tost.makeLongToast(messageResId);
    }

    // *************************************************************************
    // Data
    // *************************************************************************

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPickup: the host's toolbar is filled while this screen shows and
        // invalidated once it pauses.
        getListener().invalidateToolbar();
    }

    @Override
    public void onPickup(Pickup pickup) {
        getListener().updateToolbar(
                PickupBinder.getLine1FormattedText(getContext(), pickup),
                pickup.getStatusText(),
                pickup.getStatusColorParsed());
    }

    @Override
    public void onShipments(List<Shipment> shipments) {
        // The first call builds the binder, adapter and layout manager, and later calls only swap
        // the items, so the click listener is set once. For example, two pickup emissions give one
        // build and then one replace.
        if (recyclerView.getAdapter() == null) {
            ShipmentBinder shipmentBinder = new ShipmentBinder(getContext());
            shipmentBinder.setListener(this);

            adapter = new LeastAdapter.Builder()
                    .binder(shipmentBinder)
                    .items(shipments)
                    .build(getContext());

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else adapter.replace(shipments);
    }

    // *************************************************************************
    // ShipmentBinder.Listener
    // *************************************************************************

    @Override
    public void onShipmentClick(Shipment shipment, int position, ShipmentBinder.Holder holder) {
        // The flag comes from the most recent pickup emission and is false until one arrives, so
        // taps before that do nothing.
        if (presenter.isFullyShipped()) {
            getListener().onShipmentClicked(shipment.getId());
        }
    }

    @Override
    public void onShipmentDelete(Shipment shipment, int position) {}

    @Override
    public void onPickupNotFound(String pickupId) {
    }

    public interface Listener extends BaseFlowListener {
        void invalidateToolbar();

        void syncPickups();

        void updateToolbar(String infoText, String statusText, int statusColor);

        void onShipmentClicked(String shipmentId);
    }
}
