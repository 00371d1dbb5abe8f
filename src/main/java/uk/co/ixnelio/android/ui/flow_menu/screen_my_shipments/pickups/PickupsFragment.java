/*
 * Shows the current user's pickups as a list, with an empty-state label when there are none. On
 * view creation it asks the host listener to sync pickups and has the presenter subscribe to the
 * stored pickups. Each emission reaches onPickups, which builds the adapter on first delivery and
 * replaces its items afterwards. Row clicks, progress and the toolbar title go to the host through
 * Listener.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Tost;

public class PickupsFragment
        extends BaseFlowFragment<PickupsMvpView, Presenter, PickupsFragment.Listener>
        implements PickupsMvpView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    private LeastAdapter adapter;
    /**
     * Stays true until the first onViewCreated finishes, so only that first sync requests a
     * progress indicator.
     */
    private boolean isFirstTime = true;



    public interface Listener extends BaseFlowListener {
        void syncPickups(boolean showProgress);
        void onPickupItemSelected(String pickupId);
    }

    public static PickupsFragment newInstance() {
        Bundle args = new Bundle();
        PickupsFragment fragment = new PickupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_pickups;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before isFirstTime is cleared below, so the first view creation passes true and
        // later ones pass false.
        getListener().syncPickups(isFirstTime);
        presenter.setupObservables();
        getListener().updateToolbarTitle(R.string.title_my_shipments);
        isFirstTime = false;
    }

    @Override
    public void onProgress(boolean isLoading) {
        getListener().onProgress(isLoading);
    }

    @Override
    public void showMessage(int messageId) {
        Tost.makeLongToast(messageId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the host's progress indicator when the fragment pauses, even if a sync is
        // still running.
        getListener().onProgress(false);
    }

    @Override
    public void onPickups(List<Pickup> pickups) {
        // Each new view brings a fresh RecyclerView with no adapter, so the adapter is rebuilt
        // then even if the field still holds an older one.
        if (recyclerView.getAdapter() == null) {
            // A row click forwards only the pickup's id to the host.
            adapter = new LeastAdapter.Builder().binder(
                    new PickupBinder(getContext()).setListItemClickListener((holder, item, position) ->
                            getListener().onPickupItemSelected(item.getId()))
            ).items(pickups).build(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.replace(pickups);
        }

        // Checked after the items are set, so it reflects the new count.
        showEmpty(!hasItems());
    }

    private void showEmpty(boolean show) {
        // Animates only when the label appears, and only on KitKat or later, where
        // TransitionManager is available.
        if (show && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            TransitionManager.beginDelayedTransition((ViewGroup) getView());
        // INVISIBLE keeps the label's layout space reserved even while it is hidden.
        txtEmpty.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean hasItems() {
        // False until the first onPickups call attaches an adapter.
        return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0;
    }

    @Override
    public boolean isFirstTime() {
        return isFirstTime;
    }
}
