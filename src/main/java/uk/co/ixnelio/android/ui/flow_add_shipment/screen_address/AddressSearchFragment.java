/*
 * Screen in the add-shipment flow where the user finds an address by typing a query, picks one of
 * their previous addresses, or chooses to enter one manually. onCreateView inflates the layout and
 * binds the views. onViewCreated then hands the search box to the presenter and requests previous
 * addresses. The presenter answers through onProgress, onSearchResults and onPreviousAddresses.
 * Each list builds its adapter on its first delivery and replaces the adapter's items after that.
 * Picks and the manual button are forwarded to the host Listener.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.GooglePlace;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.type.ShipmentStep;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_add_shipment.BaseShipmentFragment;
import uk.co.ixnelio.android.ui.flow_pickup.previous_adresses.AddressBinder;
import uk.co.ixnelio.android.util.UtilScreen;
import uk.co.ixnelio.android.views.SearchBox;

public class AddressSearchFragment extends BaseShipmentFragment<AddressSearchView, Presenter, AddressSearchFragment.Listener> implements AddressSearchView, SearchBox.Listener {

    @BindView(R.id.searchBox)
    SearchBox searchBox;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.previousAddressContainer)
    View previousAddressContainer;
    @BindView(R.id.previousRecyclerview)
    RecyclerView previousRecyclerview;

    private LeastAdapter searchAdapter;
    private LeastAdapter previousAddressesAdapter;

    public static AddressSearchFragment newInstance() {
        Bundle args = new Bundle();
        AddressSearchFragment fragment = new AddressSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_address_search, container, false);
        // Binding here fills searchBox and the lists before onViewCreated and the presenter
        // callbacks use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListener().updateToolbarTitle(R.string.title_shipment_address);

        // The listener is set and the presenter subscribed in the same step, so empty-text events
        // and typed queries are both handled from the start.
        searchBox.setListener(this);
        presenter.setupTextSearchObservable(searchBox);

        presenter.requestPreviousAddresses();

    }

    @Override
    public void onProgress(boolean showProgress) {
        getListener().onProgress(showProgress);
    }

    @Override
    public void onPause() {
        super.onPause();
        UtilScreen.hideKeyboard(getActivity());
    }

    @Override
    public void onSearchResults(List<GooglePlace> places) {
        // The first results build the adapter, layout manager and click binder. Later results only
        // replace the items: for example, 5 places followed by 3 places leaves one adapter holding
        // 3.
        if (recyclerview.getAdapter() == null) {
            searchAdapter = new LeastAdapter.Builder()
                    .binder(new PlaceBinder().setListItemClickListener((v, place, position) -> getListener().onAddressPicked(place)))
                    .items(places)
                    .build(getContext());
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(searchAdapter);
        } else {
            searchAdapter.replace(places);
        }
        // Shows or hides the list to match the new item count.
        invalidateListVisibility();
    }

    @Override
    public void onPreviousAddresses(List<Recipient> recipients) {

        // An empty recipients list hides the whole container and leaves any existing adapter
        // untouched.
        if (recipients.size() == 0) {
            previousAddressContainer.setVisibility(View.GONE);
        } else {
            previousAddressContainer.setVisibility(View.VISIBLE);

            if (previousRecyclerview.getAdapter() == null) {

                // Tapping a row forwards that recipient to the host.
                final AddressBinder binder = (AddressBinder) new AddressBinder()
                        .setListItemClickListener((v, recipient, position) -> getListener().onPreviousAddressPicked(recipient));

                previousAddressesAdapter = new LeastAdapter.Builder()
                        .binder(binder)
                        .items(recipients)
                        .build(getContext());

                previousRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                // Tells the RecyclerView that changes to its items do not change its own size.
                previousRecyclerview.setHasFixedSize(true);
                previousRecyclerview.setAdapter(previousAddressesAdapter);

            } else {
                // Once the adapter exists, a new list replaces its items and keeps the binder and
                // layout.
                previousAddressesAdapter.replace(recipients);
            }

        }

    }

    @OnClick(R.id.btnManually)
    public void onManuallyClick() {
        getListener().onAddressManually();
    }

    /**
     * No action is taken here; the results list is cleared only through onEmptyText.
     */
    @Override
    public void onClearTextClicked() {

    }

    @Override
    public void onEmptyText() {
        // The adapter is null until the first search results arrive, so emptying the text before
        // any search has nothing to clear.
        if (searchAdapter != null) { searchAdapter.removeAll(); }
        invalidateListVisibility();
    }

    private void invalidateListVisibility() {

        // The list is visible only when an adapter exists and holds at least one item. After
        // removeAll the count is 0, so the list becomes GONE.
        boolean dataAvailable = recyclerview.getAdapter() != null && recyclerview.getAdapter().getItemCount() > 0;
        recyclerview.setVisibility(dataAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getStep() {
        // Identifies this screen as the address-search step of the flow.
        return ShipmentStep.ADDRESS_SEARCH;
    }

    /**
     * Callbacks the hosting screen must provide for the three ways an address can be chosen.
     */
    public interface Listener extends BaseFlowListener {

        void onAddressPicked(GooglePlace place);

        void onAddressManually();

        void onPreviousAddressPicked(Recipient recipient);
    }

}
