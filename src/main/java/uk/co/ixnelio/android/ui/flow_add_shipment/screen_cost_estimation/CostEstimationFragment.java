/*
 * Runs the cost-estimation step of the add-shipment flow: the user enters weight, width, height
 * and depth, picks units with two CostSwitch controls and taps Estimate. The fragment forwards
 * each action to its Presenter and renders what the presenter reports back through
 * CostEstimationView: existing estimates, validation state, progress and success. Order in
 * onViewCreated matters, since extras and observables are set up before setupSwitches reads the
 * presenter's current units. When the form succeeds, the Shipment goes to the host Listener
 * through onCostEstimationDone.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeLinearLayout;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.type.DimensionUnit;
import uk.co.ixnelio.android.data.type.ShipmentStep;
import uk.co.ixnelio.android.data.type.SwitchDirection;
import uk.co.ixnelio.android.data.type.WeightUnit;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_add_shipment.BaseShipmentFragment;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.UtilScreen;
import uk.co.ixnelio.android.views.CostSwitch;

public class CostEstimationFragment extends BaseShipmentFragment<CostEstimationView, Presenter, CostEstimationFragment.Listener> implements CostEstimationView {

    @BindView(R.id.switchWeight)
    CostSwitch switchWeight;
    @BindView(R.id.editWeight)
    EditText editWeight;
    @BindView(R.id.switchDimensions)
    CostSwitch switchDimensions;
    @BindView(R.id.btnEstimate)
    DrawMeLinearLayout btnEstimate;
    @BindView(R.id.editWidth)
    TextInputEditText editWidth;
    @BindView(R.id.inputLayoutWidth)
    TextInputLayout inputLayoutWidth;
    @BindView(R.id.editHeight)
    EditText editHeight;
    @BindView(R.id.inputLayoutHeight)
    TextInputLayout inputLayoutHeight;
    @BindView(R.id.editDepth)
    EditText editDepth;
    @BindView(R.id.inputLayoutDepth)
    TextInputLayout inputLayoutDepth;
    @BindView(R.id.containerDimensions)
    LinearLayout containerDimensions;

    public CostEstimationFragment() {
    }

    /**
     * A null or empty shipmentId leaves the argument bundle empty, so no SHIPMENT_ID extra reaches
     * the presenter.
     */
    public static CostEstimationFragment newInstance(String shipmentId) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(shipmentId)) {
            args.putString(Extras.SHIPMENT_ID, shipmentId);
        }
        CostEstimationFragment fragment = new CostEstimationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cost_estimation, container, false);
        // Fields are bound here, before onViewCreated calls setupSwitches, which uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setupExtras(getArguments());
        presenter.setupObservables(this);
        setupSwitches();
    }

    @Override
    public void onResume() {
        super.onResume();
        getListener().updateToolbarTitle(R.string.title_costestimation);
    }

    @Override
    public void onProgress(boolean show) {
        // Progress display is left to the host's listener.
        getListener().onProgress(show);
    }

    @Override
    public void showMessage(int messageId) {
    }

    @Override
    public void onFormSuccess(Shipment shipment) {
        getListener().onCostEstimationDone(shipment);
    }

    @Override
    public void onFormValidation(boolean valid) {
        // The Estimate button is enabled only while the presenter reports the form as valid.
        btnEstimate.setEnabled(valid);
    }

    @OnClick(R.id.btnEstimate)
    public void onEstimateClick() {
        // Validation runs in the presenter, and its outcome comes back through onBeforeValidation,
        // onFormValidation and onFormSuccess.
        presenter.validateForm();
    }

    private void setupSwitches() {
        // LEFT stands for the metric unit on both switches. For example, a presenter dimension
        // unit of IN starts the dimension switch on RIGHT, and KG starts the weight switch on
        // LEFT.
        switchDimensions.setup(DimensionUnit.CM, DimensionUnit.IN, (presenter.getDimensionUnit().equals(DimensionUnit.CM) ? SwitchDirection.LEFT : SwitchDirection.RIGHT));
        switchWeight.setup(WeightUnit.KG, WeightUnit.LB, (presenter.getWeightUnit().equals(WeightUnit.KG) ? SwitchDirection.LEFT : SwitchDirection.RIGHT));
        // Convert the entered values when the user flips a unit switch
        switchDimensions.setSwitchListener(direction -> updateDimensionUnits((SwitchDirection.LEFT.equals(direction) ? DimensionUnit.CM : DimensionUnit.IN)));
        // Flipping the weight switch maps LEFT to KG and RIGHT to LB before updating the weight
        // field.
        switchWeight.setSwitchListener(direction -> updateWeightUnits((SwitchDirection.LEFT.equals(direction) ? WeightUnit.KG : WeightUnit.LB)));
        // Applies the presenter's current units to the fields once at startup, so they match the
        // switch positions just set.
        invalidateWeightUnit();
        invalidateDimensionUnits();
    }

    @Override
    public void setDimensions(Shipment shipment) {
        // Each estimate goes through presenter.setDimensionCm into its field, and
        // invalidateDimensionUnits then reapplies the selected unit to all three fields.
        presenter.setDimensionCm(shipment.getEstWidth(), editWidth);
        presenter.setDimensionCm(shipment.getEstHeight(), editHeight);
        presenter.setDimensionCm(shipment.getEstDepth(), editDepth);
        invalidateDimensionUnits();
    }

    @Override
    public void setWeight(Shipment shipment) {
        presenter.setWeightKg(shipment.getEstWeightKg(), editWeight);
        invalidateWeightUnit();
    }

    @Override
    public void onBeforeValidation() {
        // Hides the soft keyboard through the host activity before validation runs.
        UtilScreen.hideKeyboard(getActivity());
    }

    private void updateDimensionUnits(String unit) {
        presenter.updateDimensionUnits(unit, editWidth, editHeight, editDepth);
    }

    private void updateWeightUnits(String unit) {
        presenter.updateWeightUnits(unit, editWeight);
    }

    private void invalidateDimensionUnits() {
        updateDimensionUnits(presenter.getDimensionUnit());
    }

    private void invalidateWeightUnit() {
        updateWeightUnits(presenter.getWeightUnit());
    }

    @Override
    public String getStep() {
        // Reports COST_ESTIMATION as this screen's shipment step.
        return ShipmentStep.COST_ESTIMATION;
    }

    public interface Listener extends BaseFlowListener {
        void onCostEstimationDone(Shipment shipment);
    }
}
