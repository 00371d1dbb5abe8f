/*
 * Shows a page-by-page list of eBay items that the user can select and import as shipments, acting
 * as the ItemsView that Presenter drives. onViewCreated asks Presenter for the first page. Results
 * arrive through setupRecyclerview, which builds the adapter once, and through onNextPage, which
 * appends later pages. Every row bind reports its position back through onAdapterPosition, which
 * can request another page. Tapping a row toggles its selection, the add button hands off to
 * Presenter.validate, and created shipments or timeouts reported back are forwarded to the host
 * Listener.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_items;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.Tost;
import uk.co.ixnelio.android.util.UtilRecyclerView;

public class EbayItemsFragment extends BaseFlowFragment<ItemsView, Presenter, EbayItemsFragment.Listener> implements
        EbayItemBinder.Listener,
        ItemsView {

    /**
     * The arguments bundle is empty; the screen needs no input to start.
     */
    public static EbayItemsFragment newInstance() {
        Bundle args = new Bundle();
        EbayItemsFragment fragment = new EbayItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.btnAdd) DrawMeLinearLayout btnAdd;
    @BindView(R.id.txtButtonTitle) TextView          txtButtonTitle;
    @BindView(R.id.recyclerview) RecyclerView      recyclerview;
    @BindView(R.id.containerItems) RelativeLayout    containerItems;
    @BindView(R.id.txtLoadingMessage) TextView          txtLoadingMessage;
    @BindView(R.id.containerLoading) RelativeLayout    containerLoading;
    /**
     * Stays null until the first page arrives, and several methods use that null to tell the first
     * load apart from later ones.
     */
    private   LeastAdapter      adapter;

    @Override public Presenter createPresenter() {
        return new Presenter();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether everything was selected, so a recreated fragment can restore the
        // select-all state in onViewStateRestored.
        outState.putBoolean(Extras.SELECTED, presenter.isAllSelected());
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The flag is present only on a real restore; on a fresh start the bundle is null and the
        // presenter keeps its own state.
        if (savedInstanceState != null && presenter != null) {
            presenter.setAllSelected(savedInstanceState.getBoolean(Extras.SELECTED, false));
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListener().updateToolbarTitle(R.string.title_ebay_items);
        // Sets the button label for a count of zero before any item can be selected.
        updateButtonText(0);
        presenter.getEbayItems();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu stays empty until the list has rows; setupRecyclerview invalidates the menu
        // after each load, so this check runs again.
        if (adapter == null || adapter.getItemCount() <= 0) return;
        inflater.inflate(R.menu.menu_ebay_items, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Acts as a toggle: if everything is already selected it deselects all items,
                // otherwise it selects all of them.
                presenter.selectAll(!presenter.isAllSelected());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    //////
    // view
    //////

    @Override public void onProgress(boolean show) {
        getListener().onProgress(show);
        // A load with no adapter yet shows the loading panel. Otherwise the items panel is shown
        // if it is hidden and either no adapter exists or the list has rows. With show=false, an
        // adapter set and zero rows, for example, the empty message stays up.
        if (show && adapter == null) showLoadingView();
        else if (!isItemsViewShowing() && (adapter == null || UtilRecyclerView.hasItems(recyclerview))) showItemsView();
        // The add button is enabled only when no request is running and at least one row exists.
        btnAdd.setEnabled(!show && UtilRecyclerView.hasItems(recyclerview));
    }

    @Override public void showMessage(int msg) {
        Tost.makeToast(msg);
    }

    @Override public void updateButtonText(int count) {
        // Both the plural form and the number come from count, so the wording matches the
        // quantity, for example 0 versus 3 selected items.
        txtButtonTitle.setText(getResources().getQuantityString(R.plurals.label_add_ebay_items, count, count));
    }

    @Override public LeastAdapter getItemsAdapter() {
        return adapter;
    }

    @Override public void setupRecyclerview(List<EbayItem> items) {
        // The binder and adapter are built only on the first call; later calls only refresh which
        // panel is shown and rebuild the menu.
        if (recyclerview.getAdapter() == null) {
            EbayItemBinder binder = (EbayItemBinder) new EbayItemBinder(getContext())
                    .setListItemClickListener((holder, item, position) -> {
                        // Selection is stored on the item itself, so notifyItemChanged rebinds
                        // just this row to swap its icons, and the label shows how many items
                        // Presenter reports as selected.
                        item.setSelected(!item.isSelected());
                        adapter.notifyItemChanged(position);
                        updateButtonText(presenter.getSelected().size());
                    });
            binder.setListener(this);
            adapter = new LeastAdapter.Builder().binder(binder).items(items).build(getContext());
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(adapter);
        }
        if (UtilRecyclerView.hasItems(recyclerview))
            showItemsView();
        else
            showEmptyView();
        // Rebuilds the options menu now that the item count is known, so onCreateOptionsMenu can
        // add the select-all action.
        getActivity().invalidateOptionsMenu();
    }

    @Override public void onNextPage(List<EbayItem> items) {
        // The first page creates the adapter, and each later page is appended to it.
        if (!hasAdapter()) setupRecyclerview(items);
        else adapter.add(items);
    }

    @Override public void onAdapterPosition(int position) {
        // Paging is driven by binding: when a row is bound at the position returned by
        // adapter.getItemPositions(), another page is requested unless Presenter reports the
        // maximum.
        if (position == adapter.getItemPositions() && !presenter.hasMaxItems()) presenter.getEbayItems();
    }

    @Override public boolean hasAdapter() {
        // Both must be set; either one on its own counts as having no adapter.
        return recyclerview.getAdapter() != null && adapter != null;
    }

    @Override public void onShipmentItemsCreated(List<Shipment> items) {
        getListener().onShipmentItemsCreated(items);
    }

    @Override public void onTimeoutOrSomething() {
        getListener().onShipmentsImportTimeout();
    }

    //////
    // butterknife
    //////

    @Override public int getLayoutId() {
        return R.layout.fragment_ebay_items;
    }

    @OnClick(R.id.btnAdd) public void onClick() {
        // Only hands off to Presenter; this screen just forwards whatever Presenter later reports.
        presenter.validate();
    }

    //////
    // helpers
    //////

    @Override public void showLoadingView() {
        containerItems.setVisibility(View.GONE);
        containerLoading.setVisibility(View.VISIBLE);
        txtLoadingMessage.setText(R.string.message_loading_ebay_items);
    }

    /**
     * Reuses the loading panel with a no-items message rather than using a separate empty layout.
     */
    @Override public void showEmptyView() {
        containerItems.setVisibility(View.GONE);
        containerLoading.setVisibility(View.VISIBLE);
        txtLoadingMessage.setText(R.string.message_ebay_no_items_found);
    }

    @Override public void showItemsView() {
        containerItems.setVisibility(View.VISIBLE);
        containerLoading.setVisibility(View.GONE);
    }

    public boolean isItemsViewShowing() {
        return containerItems.getVisibility() == View.VISIBLE;
    }

    //////
    // interface
    //////

    public interface Listener extends BaseFlowListener {
        void onShipmentItemsCreated(List<Shipment> shipments);
        void onShipmentsImportTimeout();
    }
}
