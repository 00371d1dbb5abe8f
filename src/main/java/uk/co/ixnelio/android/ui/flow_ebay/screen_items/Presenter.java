/*
 * Presents a paged list of eBay items for selection and turns the selected ones into shipments.
 * getEbayItems fetches one page per call, advances a page counter and records when an empty page
 * arrives. Selection state lives on the items held by the view's adapter, which getSelected and
 * selectAll read and write. validate gathers the selection and, when it is not empty, passes it to
 * createShipmentItems, which stores the returned shipments in Realm before handing them to the
 * view.
 */
package uk.co.ixnelio.android.ui.flow_ebay.screen_items;

import io.c0nnector.github.least.LeastAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<ItemsView> {

    /**
     * Page numbers start at 1 and grow by one after each response, including an empty one.
     */
    private int nextPage = 1;
    /**
     * Set true once a fetched page holds no items; hasMaxItems exposes it.
     */
    private boolean hasMaxItems = false;
    private boolean isAllSelected = false;

    void validate() {
        List<EbayItem> selectedItems = getSelected();
        if (selectedItems.size() > 0) {
            createShipmentItems(selectedItems);
        } else {
            getView().showMessage(R.string.error_no_ebay_items_added);
        }
    }

    /**
     * Each call requests the current nextPage; the counter only moves when a response arrives.
     */
    void getEbayItems() {
        addSubscription(
                Rapi.getEbayItems(getUserId(), getNextPage())
                        .doOnRequest(aLong -> getView().onProgress(true))
                        .doOnTerminate(() -> getView().onProgress(false))
                        .doOnNext(items -> hasMaxItems = items.size() == 0)
                        .doOnNext(items -> nextPage = nextPage + 1)
                        .doOnNext(ebayItems -> getView().onNextPage(ebayItems))
                        .subscribe()
        );
    }

    void createShipmentItems(List<EbayItem> selectedItems) {
        // After 29 seconds the request times out; any error, including the timeout, notifies the
        // view and becomes an empty stream, so the Realm write and onShipmentItemsCreated are
        // skipped.
        addSubscription(
                Rapi.createEbayShipments(getUserId(), selectedItems)
                        .doOnRequest(aLong -> getView().onProgress(true))
                        .doOnRequest(aLong -> getView().showMessage(R.string.message_wait_while_ebay_import))
                        .doOnTerminate(() -> getView().onProgress(false))
                        .timeout(29, TimeUnit.SECONDS)
                        .onErrorResumeNext(throwable -> {
                            getView().onTimeoutOrSomething();
                            return Observable.empty();
                        })
                        .doOnNext(shipments -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(shipments)))
                        .doOnNext(shipments -> getView().onShipmentItemsCreated(shipments))
                        .subscribe()
        );
    }

    private int getNextPage() {
        return nextPage;
    }

    boolean hasMaxItems() {
        return hasMaxItems;
    }

    /**
     * The adapter list may hold other row types, so only selected EbayItem entries are kept; an
     * empty result makes validate show an error.
     */
    List<EbayItem> getSelected() {
        LeastAdapter adapter = getView().getItemsAdapter();
        List<Object> items = adapter.getList();
        List<EbayItem> ebayItems = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof EbayItem) {
                EbayItem ebayItem = (EbayItem) item;
                if (ebayItem.isSelected()) ebayItems.add(ebayItem);
            }
        }
        return ebayItems;
    }

    void selectAll(boolean select) {
        LeastAdapter adapter = getView().getItemsAdapter();
        // With no adapter yet, selection and the flag stay unchanged.
        if (adapter != null) {
            List<Object> items = adapter.getList();
            for (Object item : items) {
                if (item instanceof EbayItem) {
                    EbayItem ebayItem = (EbayItem) item;
                    ebayItem.setSelected(select);
                }
            }
            adapter.notifyDataSetChanged();
            isAllSelected = select;
            // Selecting passes the adapter's item count, clearing passes 0.
            getView().updateButtonText(select ? adapter.getItemCount() : 0);
            if (select) getView().showMessage(R.string.message_all_items_selected);
        }
    }

    boolean isAllSelected() {
        return isAllSelected;
    }

    /**
     * Changes only the flag; item selection and the adapter are left as they are.
     */
    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
    }

    private String getUserId() {
        return IxnelioApp.getSession().getId();
    }
}
