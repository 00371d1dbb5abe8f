package uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation;

import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.ui.BaseMvpView;

/**
 * Screen operations for the cost-estimation step: filling dimension and weight fields from a
 * Shipment, signalling validation state and reporting success.
 */
interface CostEstimationView extends BaseMvpView {
    void setDimensions(Shipment shipment);

    void setWeight(Shipment shipment);

    void onBeforeValidation();

    void onFormSuccess(Shipment shipment);

    void onFormValidation(boolean valid);
}
