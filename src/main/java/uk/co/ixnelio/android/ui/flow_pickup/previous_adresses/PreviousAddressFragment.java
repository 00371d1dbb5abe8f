/*
 * Screen listing the user's previous pickup addresses. Once the view exists, it asks the presenter
 * to load them. The presenter calls onPreviousAddresses, which builds the list adapter on the
 * first delivery, replaces its items on later ones, toggles the empty text, and tells the host
 * listener when there are no addresses. Tapping a row passes that Recipient to the listener's
 * onAddressSelected, and loading state is forwarded to the listener too.
 */
package uk.co.ixnelio.android.ui.flow_pickup.previous_adresses;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_pickup.BasePickupFragment;
import uk.co.ixnelio.android.util.UtilRecyclerView;

public class PreviousAddressFragment
        extends BasePickupFragment<PreviousAddressView, Presenter, PreviousAddressFragment.Listener>
        implements PreviousAddressView{

    public static PreviousAddressFragment newInstance() {
        Bundle args = new Bundle();
        PreviousAddressFragment fragment = new PreviousAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Subviews **/

    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.txtEmpty) TextView txtEmpty;


    private LeastAdapter adapter;

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_previous_address, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only here, after onCreateView has bound the views, because the
        // callback writes to recyclerview and txtEmpty.
        presenter.requestPreviousAddresses();
    }

    /** Progress **/

    @Override
    public void onProgress(boolean isLoading) {
        getListener().onProgress(isLoading);
    }


    /** Request Callbacks **/

    @Override
    public void onPreviousAddresses(List<Recipient> recipients) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Animates the change with a slide on API 21 and up, where this transition framework
            // exists. Older devices update without animation.
            TransitionManager.beginDelayedTransition(((ViewGroup) getView()), new Slide());
        }
        // An adapter already on the recycler view means this is a later delivery. The first call
        // creates the binder, adapter and layout manager, and later calls only swap the items.
        if (recyclerview.getAdapter() == null) {

            AddressBinder binder = (AddressBinder) new AddressBinder()
                    .setListItemClickListener((holder, item, position) -> getListener()
                            .onAddressSelected(item));
            adapter = new LeastAdapter.Builder()
                    .binder(binder)
                    .items(recipients)
                    .build(getContext());

            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setHasFixedSize(true);
            recyclerview.setAdapter(adapter);

        } else {
            adapter.replace(recipients);
        }

        // The empty text shows when the recycler view holds no items. For example, an empty list
        // makes hasItems false and txtEmpty visible.
        showEmpty(!UtilRecyclerView.hasItems(recyclerview));

        if (adapter.getItemCount() == 0) {
            getListener().onNoPreviousAddresses();
        }
    }

    private void showEmpty(boolean show) {
        txtEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /** INTERFACE DEFINITION **/

    public interface Listener extends BaseFlowListener {
        void onAddressSelected(Recipient recipient);
        void onNoPreviousAddresses();
    }
}
