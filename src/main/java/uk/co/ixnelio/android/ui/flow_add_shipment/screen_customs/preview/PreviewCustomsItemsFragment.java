/*
 * Screen listing a shipment's customs items, with swipe-to-delete, an add button, a next button
 * and a toolbar title that shows the item count. onViewCreated gives the presenter the shipment id
 * from the arguments and starts it. The presenter calls back onShipment and setupRecyclerview
 * whenever the stored shipment changes. Navigation is left to the host through Listener. A delete
 * removes the row at once and asks the presenter to delete it shortly after; the presenter
 * rebuilds the list if the server refuses.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;
import com.rafakob.drawme.DrawMeLinearLayout;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.screen_shipments.SwipeCallback;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;

public class PreviewCustomsItemsFragment extends BaseFlowFragment
        <CustomsItemsView, Presenter, PreviewCustomsItemsFragment.Listener>
        implements CustomsItemBinder.Listener, CustomsItemsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btnAdd)
    DrawMeLinearLayout btnAdd;

    @BindView(R.id.btnNext)
    DrawMeLinearLayout btnNext;

    private LeastAdapter adapter;
    private ItemTouchHelperExtension itemTouchHelper;

    /**
     * A null or empty id leaves the key out of a non-null bundle, so the presenter's setupExtras
     * then throws.
     */
    public static PreviewCustomsItemsFragment newInstance(String shipmentId) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(shipmentId)) args.putString(Extras.SHIPMENT_ID, shipmentId);
        PreviewCustomsItemsFragment fragment = new PreviewCustomsItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() { return new Presenter(); }

    @Override
    public int getLayoutId() { return R.layout.fragment_customs_items_preview; }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to come before setupObservables, because the query needs the shipment id.
        presenter.setupExtras(getArguments());
        presenter.setupObservables();
    }

    @Override public void onResume() {
        super.onResume();
        // Before the adapter exists the title shows a count of 0.
        invalidateTitle();
    }

    @Override public void showMessage(@StringRes int messageId) {
        Tost.makeToast(messageId);
    }

    private void setTitleWithQuantity(int itemQuantity) {
        // The count fills the format placeholder of the title string; with 3 items in the adapter,
        // 3 is substituted.
        String title = String.format(getString(R.string.title_customs_items_preview), itemQuantity);
        getListener().updateToolbarTitle(title);
    }

    private void invalidateTitle() {
        setTitleWithQuantity((adapter == null) ? 0 : adapter.getItemCount());
    }

    @Override public void onShipment(Shipment shipment) {
        // A shipment with no customs items sends the user straight to the add screen.
        if (!shipment.hasCustomsItems()) {
            // if none, then go straight to adding new customs item/s
            getListener().onCustomsItemsPreviewAddAnother(presenter.getShipmentId());
        }
    }

    @OnClick({R.id.btnAdd, R.id.btnNext})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btnAdd:
                getListener().onCustomsItemsPreviewAddAnother(presenter.getShipmentId());
                break;
            case R.id.btnNext:
                getListener().onCustomsItemsPreviewNext(presenter.getShipmentId());
                break;
        }
    }

    @Override public void setupRecyclerview(List<Customsitem> customsItems) {
        // The existing adapter is reused only while it is still attached. Otherwise a new adapter,
        // binder and layout manager are built, with this fragment as the listener for row clicks
        // and deletes.
        if (adapter != null && recyclerView.getAdapter() != null) {
            adapter.replace(customsItems);
        } else {
            CustomsItemBinder binder = new CustomsItemBinder(getContext());
            binder.setListener(this);
            adapter = new LeastAdapter.Builder().binder(binder).items(customsItems).build(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        invalidateTitle();
        // Runs on every list refresh. The touch helper is built once and attached to the list
        // again each time.
        enableSwipeActions(recyclerView, true);
        // Next stays disabled until there is at least one item.
        btnNext.setEnabled(recyclerView.getAdapter().getItemCount() > 0);
    }

    @Override public void onCustomsItemDeleted() {
    }

    private void enableSwipeActions(RecyclerView recyclerView, boolean enabled) {
        if (!enabled && itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        } else if (enabled) {
            // A new callback is made on each call but only affects the helper when the helper is
            // first built.
            ItemTouchHelperExtension.Callback callback = new SwipeCallback();
            if (itemTouchHelper == null) itemTouchHelper = new ItemTouchHelperExtension(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onItemDeleteClick(Customsitem customsItem, int position) {
        // The row leaves the adapter now. The presenter's delete is posted through the list 150 ms
        // later and runs on the main thread.
        adapter.remove(position);
        recyclerView.postDelayed(() -> presenter.deleteCustomsItem(customsItem), 150L);
    }

    @Override public void onItemClick(Customsitem customsItem, int position, CustomsItemBinder.Holder holder) {
        // Uses the item's own shipment id, not the presenter's.
        getListener().onCustomsItemClick(customsItem.getShipmentId(), customsItem.getId());
    }

    /* Listener */
    public interface Listener extends BaseFlowListener {
        /**
         * Each callback passes the shipment id so the host can open the next step for the same
         * shipment.
         */
        void onCustomsItemsPreviewAddAnother(String shipmentId);
        void onCustomsItemsPreviewNext(String shipmentId);
        void onCustomsItemClick(String shipmentId, String customsItemId);
    }
}
