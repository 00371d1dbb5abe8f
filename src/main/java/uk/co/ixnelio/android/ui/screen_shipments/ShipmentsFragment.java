/*
 * Shows the shipment list, an empty-state panel and an add button, with a presenter driving it
 * through the ShipmentsView callbacks. The presenter's observables are set up in onResume and
 * unsubscribed in onPause, so data arrives only while the screen is resumed. onShipments builds
 * the adapter on its first call and replaces the items afterwards. It then toggles the empty view
 * and add button and recomputes the toolbar title. onStatus turns the add button and swipe actions
 * on or off. Progress, title, toolbar elevation and add requests go up to the host through
 * Listener.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.type.ShipmentEditStep;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit.ShipmentEditActivity;
import uk.co.ixnelio.android.util.UtilRecyclerView;
import uk.co.ixnelio.android.views.ShipmentAddButton;

public class ShipmentsFragment
    extends BaseFlowFragment<ShipmentsView, Presenter, ShipmentsFragment.Listener>
    implements ShipmentBinder.Listener, ShipmentsView {

  @BindView(R.id.txtMessage)
  TextView txtMessage;
  @BindView(R.id.containerEmpty)
  LinearLayout containerEmpty;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.btnAdd)
  ShipmentAddButton btnAdd;
  @BindView(R.id.nestedScrollView)
  NestedScrollView nestedScrollView;
  @BindView(R.id.recyclerviewContainer)
  LinearLayout recyclerviewContainer;

  private LeastAdapter adapter;
  private ItemTouchHelperExtension itemTouchHelper;
  private SwipeCallback itemTouchCallback;

  public static ShipmentsFragment newInstance() {

    Bundle args = new Bundle();

    ShipmentsFragment fragment = new ShipmentsFragment();
    // An empty arguments bundle is attached even though no values are put in it.
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Presenter createPresenter() {
    return new Presenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // From here on, toolbar elevation follows the scroll position of the content.
    setScrollBehaviour();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Subscribing on each resume pairs with unsubscribeAll in onPause, so subscriptions do not
    // pile up across pause and resume cycles.
    presenter.setupObservables();
    // The title is refreshed from whatever the adapter already holds, before any new data arrives.
    invalidateShipmentsTitle();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.unsubscribeAll();
  }

  @Override
  public void onProgress(boolean isLoading) {
    getListener().onProgress(isLoading);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_shipments;
  }

  @Override
  public void onStatus(Status status) {
    // One status flag drives both the add button and swipe-to-delete, so the two are always
    // enabled together.
    setAddButtonEnabled(status.isShipmentEditingAllowed());
    enableSwipeActions(recyclerview, status.isShipmentEditingAllowed());
  }

  @Override
  public void onShipments(List<Shipment> shipments) {
    // Setup the recycler view only once
    if (recyclerview.getAdapter() == null) {
      // Taps and delete actions from each row come back through onShipmentClick and
      // onShipmentDelete on this fragment.
      ShipmentBinder binder = new ShipmentBinder(getContext());
      binder.setListener(this);
      binder.setDeleteEnabled(true);
      adapter = new LeastAdapter.Builder()
          .binder(binder)
          .items(shipments)
          .build(getContext());

      recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerview.setAdapter(adapter);
    } else {
      // This branch runs only after the first branch has set both the RecyclerView adapter and the
      // adapter field, so adapter is non-null here.
      adapter.replace(shipments);
    }

    // The counts come from the adapter after replace. For example, 0 shipments shows the empty
    // view and hides the add button, and 2 shipments hides the empty view and shows the add
    // button.
    boolean hasItems = UtilRecyclerView.hasItems(recyclerview);
    showEmptyView(!hasItems);
    showAddButton(hasItems);
    invalidateShipmentsTitle();
  }

  /**
   * Builds the title from the adapter's item count. With 3 items it uses the plural resource
   * filled with 3. With 0 items, or no adapter yet, it falls back to the app name.
   */
  private void invalidateShipmentsTitle() {
    int shipmentsCount = 0;

    if (UtilRecyclerView.hasItems(recyclerview)) {
      shipmentsCount = recyclerview.getAdapter().getItemCount();
    }

    // Update title on a central place in Flow Activity
    String title = (shipmentsCount > 0) ? getResources().getQuantityString(R.plurals.title_shipments_ready,
        shipmentsCount, shipmentsCount) : getString(R.string.app_name);

    getListener().updateToolbarTitle(title);
  }

  /**
   * When disabling, an existing helper is detached but kept. When enabling, any old helper is
   * detached first and a fresh callback and helper are attached, so repeated status updates never
   * leave two helpers on one list. Disabling before any helper exists does nothing.
   */
  private void enableSwipeActions(RecyclerView recyclerView, boolean enable) {
    if (!enable && itemTouchHelper != null) {
      itemTouchHelper.attachToRecyclerView(null);
    } else if (enable) {
      if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
      itemTouchCallback = new SwipeCallback();
      itemTouchHelper = new ItemTouchHelperExtension(itemTouchCallback);
      itemTouchHelper.attachToRecyclerView(recyclerView);
    }
  }

  @Override
  public void onShipmentDelete(Shipment shipment, int position) {
    // Deletion happens only after the user confirms in the dialog. The adapter and
    // shipment.isValid checks run at confirm time, not when the delete was requested.
    presenter.showDeleteConfirmDialog(getContext(), (dialog, which) -> {
      if (adapter != null && shipment.isValid()) {
        presenter.deleteShipment(shipment.getId());
      }
    });
  }

  @Override
  public void onShipmentClick(Shipment shipment, int position, ShipmentBinder.Holder holder) {
    // Opens the edit flow for this shipment at its summary step.
    ShipmentEditActivity.start(getActivity(), shipment.getId(), ShipmentEditStep.SUMMARY);
  }

  @Override
  public void showAddButton(boolean show) {
    btnAdd.show(show);
  }

  @Override
  public void showEmptyView(boolean show) {

    // Show empty text
    int currentVisibility = containerEmpty.getVisibility();
    // The change is animated only when the visibility actually differs, so repeated calls with the
    // same value do not start empty transitions.
    int visibility = show ? View.VISIBLE : View.GONE;
    if (currentVisibility != visibility) {
      // beginDelayedTransition is used only from KitKat up; on older devices the visibility change
      // is instant.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        TransitionManager.beginDelayedTransition((ViewGroup) getView());
      }

      containerEmpty.setVisibility(visibility);
    }
  }

  @Override
  public void setAddButtonEnabled(boolean enabled) {
    btnAdd.enable(enabled);
  }

  private void setScrollBehaviour() {

    // React on scroll in contents view
    nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Elevation is shown whenever the content is scrolled below its top (scrollY greater than
        // 0) and hidden at scrollY 0.
        getListener().showToolbarElevation(scrollY > 0);
      }
    });
  }

  /**
   * The view binder's debounced listener calls this method directly; the annotation marks it for
   * that binding.
   */
  @OnClick(R.id.btnAdd)
  public void onClick() {
    getListener().onAddShipmentClicked();
  }

  //
  // Listeners
  //

  public interface Listener extends BaseFlowListener {

    void onAddShipmentClicked();

    void showToolbarElevation(boolean show);
  }
}
