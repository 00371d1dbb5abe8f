/*
 * Shows the shipment's delivery options as a single-choice list and lets the user save one or open
 * a cost estimate, as the view half of a presenter pair. The presenter loads the shipment while
 * the fragment is resumed and calls back onShipment and setupRecyclerview. The fragment keeps the
 * current pick in the adapter's items and in tmpSelectedId. Next hands the selected option to the
 * presenter, which sends it to the server and reports onOptionUpdateSuccess so the listener can
 * move on. Edit mode, read from the arguments, relabels Next and may open the estimate at once.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import io.c0nnector.github.least.LeastAdapter;

import java.util.List;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Shipoption;
import uk.co.ixnelio.android.ui.BaseFlowFragment;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.util.Extras;

/**
 * Displays list of shipment options.
 */
public class DeliveryTimeFragment
        extends BaseFlowFragment<DeliveryTimeView, Presenter, DeliveryTimeFragment.Listener>
        implements DeliveryTimeView {

    @BindView(R.id.txtEstimate)
    TextView txtEstimate;
    @BindView(R.id.txtNext)
    TextView txtNext;
    @BindView(R.id.imgKeep)
    ImageView imgKeep;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnEstimate)
    DrawMeLinearLayout btnEstimate;
    @BindView(R.id.btnNext)
    DrawMeLinearLayout btnNext;

    /**
     * Built on the first setupRecyclerview and then refilled in place while it stays attached.
     */
    private LeastAdapter adapter;
    /**
     * Id of the option the user last tapped; it is re-applied to every shipment the presenter
     * delivers, so a fresh emission does not undo the pick.
     */
    private String tmpSelectedId;

    public DeliveryTimeFragment() {
    }

    public static DeliveryTimeFragment newInstance(String shipmentId) {
        Bundle args = new Bundle();
        // Null or empty ids are left out of the arguments rather than stored.
        if (!TextUtils.isEmpty(shipmentId)) {
            args.putString(Extras.SHIPMENT_ID, shipmentId);
        }
        DeliveryTimeFragment fragment = new DeliveryTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static DeliveryTimeFragment newInstance(String shipmentId, String editStep) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(shipmentId)) {
            args.putString(Extras.SHIPMENT_ID, shipmentId);
        }
        if (!TextUtils.isEmpty(editStep)) {
            args.putString(Extras.EDITSTEP, editStep);
        }
        DeliveryTimeFragment fragment = new DeliveryTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_time;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must reach the presenter before setupEditMode, which reads the edit step from
        // it.
        presenter.setupExtras(getArguments());
        setupEditMode();
        // With null this changes nothing; the estimate label is set later from onShipment.
        setEditStepViews(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions live only between resume and pause, so the list and labels reload each
        // time the screen returns.
        presenter.setupObservables();
        getListener().updateToolbarTitle(R.string.title_delivery_time);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribeAll();
    }

    @OnClick({R.id.btnEstimate, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEstimate:
                getListener().onCostEstimationClick(presenter.getShipmentId());
                break;
            case R.id.btnNext:
                // A null pick is ignored by the presenter, so nothing is sent without a selected
                // option.
                presenter.validateOptions(getSelectedOption());
                break;
        }
    }

    @Override
    public void onProgress(boolean isLoading) {
        getListener().onProgress(isLoading);
    }

    @Override
    public void onOptionUpdateSuccess(Shipment shipment) {
        getListener().onDeliveryTimeNextClick(shipment.getId());
    }

    @Override
    public void onShipment(Shipment shipment) {
        setEditStepViews(shipment);
        // Sends the user to the customs step when the recipient needs customs but the shipment has
        // no customs items yet.
        if (shipment.getRecipient().needsCustoms() && !shipment.hasCustomsItems()) {
            getListener().onCustomsNeeded(shipment.getId());
        }
    }

    @Override
    public void setupRecyclerview(Shipment shipment) {
        // Overrides the loaded option id with the user's tap, so the selected option read below is
        // the tapped one.
        if (!TextUtils.isEmpty(tmpSelectedId)) {
            shipment.setShipoptionId(tmpSelectedId);
        }
        List<Shipoption> shipoptions = shipment.getShipoptions();
        Shipoption selected = shipment.getSelectedOption();
        // Falls back to the first option; with an empty list nothing is selected and Next does
        // nothing.
        if (selected == null) {
            // Select first
            if (!shipoptions.isEmpty()) shipoptions.get(0).setSelected(true);
        } else {
            selected.setSelected(true);
        }

        // Reuses the adapter only while it is still attached to the list, otherwise builds and
        // attaches a new one.
        if (adapter != null && recyclerView.getAdapter() != null) {
            adapter.replace(shipoptions);
        } else {
            adapter = new LeastAdapter.Builder()
                    .binder(new ShipOptionBinder(getContext())
                            .setListItemClickListener((holder, shipoption, position) -> {
                                // Keeps one choice: with options A, B and C and A selected,
                                // tapping C clears all three, marks C, stores its id, then redraws
                                // the list.
                                clearSelections();
                                shipoption.setSelected(true);
                                tmpSelectedId = shipoption.getId();
                                adapter.notifyDataSetChanged();
                            }))
                    .items(shipoptions)
                    .build(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    private void clearSelections() {
        if (adapter != null) {
            // The adapter's items are the Shipoption objects passed in, so the casts hold.
            List<Object> options = adapter.getList();
            for (Object o: options) {
                Shipoption shipoption = (Shipoption) o;
                shipoption.setSelected(false);
            }
        }
    }

    /**
     * Returns the first selected option in list order, or null if there is no adapter or no
     * selection.
     */
    private Shipoption getSelectedOption() {
        if (adapter != null) {
            List<Object> options = adapter.getList();
            for (Object o: options) {
                Shipoption shipoption = (Shipoption) o;
                if (shipoption.isSelected()) {
                    return shipoption;
                }
            }
        }
        return null;
    }

    private void setEditStepViews(Shipment shipment) {
        if (shipment != null) {
            Shipoption selectedOption = shipment.getSelectedOption();
            // Offers a re-estimate label once the selected option already carries an estimated
            // cost.
            if (selectedOption != null && selectedOption.hasEstimatedCost()) {
                txtEstimate.setText(R.string.label_re_estimate);
            } else {
                txtEstimate.setText(R.string.label_estimatecost);
            }
        }
    }

    private void setupEditMode() {
        // If in edit mode, change the Next button text
        if (presenter.isEditStep()) {
            txtNext.setText(R.string.label_save);

            // The presenter answers true only on its first call, so the estimate opens
            // automatically once per presenter, not on every view creation.
            if (presenter.shouldOpenCostEstimation()) {
                getListener().onCostEstimationClick(presenter.getShipmentId());
            }
        }
    }

    /**
     * Implemented by the host flow to move between steps; each call carries the shipment id.
     */
    public interface Listener extends BaseFlowListener {
        void onDeliveryTimeNextClick(String shipmentId);
        void onCostEstimationClick(String shipmentId);
        void onCustomsNeeded(String shipmentId);
    }
}
