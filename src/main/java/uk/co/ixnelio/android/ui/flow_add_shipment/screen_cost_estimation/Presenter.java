/*
 * Backs a shipment cost-estimation form with width, height, depth and weight fields. Each field's
 * text is converted to centimetres or kilograms as it is typed and written into the presenter's
 * shipment copy, while the four per-field validity results are combined into one form-valid signal
 * for the view. A shipment loaded from storage fills the fields only while the local copy is
 * missing or temporary. On submit, the estimates are sent to the remote API and the returned
 * shipment is saved to Realm. Unit choices are stored in app preferences and rewrite the field
 * text when they change.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Locale;

import rx.Observable;

import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.type.DimensionUnit;
import uk.co.ixnelio.android.data.type.WeightUnit;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary.BaseShipmentPresenter;
import uk.co.ixnelio.android.util.MetricUnits;
import uk.co.ixnelio.android.util.UtilStrings;
import uk.co.ixnelio.android.views.TextDrawable;

@SuppressWarnings("WeakerAccess")
class Presenter extends BaseShipmentPresenter<CostEstimationView> {

    /**
     * Per-field validity streams, each emitting only when validity flips. Nothing subscribes to
     * them except the combined stream built at the end of setupFormObservables.
     */
    private Observable<Boolean> widthObservable, heightObservable, depthObservable, weightObservable;

    void setupObservables(CostEstimationFragment fragment) {
        setupFormObservables(fragment);
        setupShipmentObservable();
    }

    /**
     * getShipment creates a timestamp-id placeholder if no copy exists yet, so this always has a
     * shipment to send.
     */
    void validateForm() {
        getView().onBeforeValidation();

        updateShipment(getShipment());
    }

    void setupFormObservables(CostEstimationFragment fragment) {
        // The write into the shipment runs on every text change, even invalid text. Negative or
        // non-numeric text stores null. "0" stores 0.0, but isFieldValid rejects it, so the form
        // stays invalid.
        widthObservable = RxTextView.textChanges(fragment.editWidth)
            .doOnNext(text -> getShipment().setEstWidth(getDimensionCm(fragment.editWidth)))
            .map(this::isFieldValid)
            .distinctUntilChanged()
        ;

        heightObservable = RxTextView.textChanges(fragment.editHeight)
            .doOnNext(text -> getShipment().setEstHeight(getDimensionCm(fragment.editHeight)))
            .map(this::isFieldValid)
            .distinctUntilChanged()
        ;

        depthObservable = RxTextView.textChanges(fragment.editDepth)
            .doOnNext(text -> getShipment().setEstDepth(getDimensionCm(fragment.editDepth)))
            .map(this::isFieldValid)
            .distinctUntilChanged()
        ;

        weightObservable = RxTextView.textChanges(fragment.editWeight)
            .doOnNext(text -> getShipment().setEstWeight(getWeightKg(fragment.editWeight)))
            .map(this::isFieldValid)
            .distinctUntilChanged()
        ;

        // combineLatest waits until all four fields have emitted. RxTextView.textChanges emits the
        // current text on subscribe, so the view gets a validity result straight away.
        addSubscription(
            Observable
                .combineLatest(widthObservable, heightObservable, depthObservable, weightObservable,
                    (width, height, depth, weight) -> width && height && depth && weight)
                .distinctUntilChanged()
                .doOnNext(valid -> getView().onFormValidation(valid))
                .subscribe()
        );
    }

    /**
     * "2.5" gives true. "0" and "-1" give false because the parsed value must be strictly
     * positive.
     */
    final boolean isFieldValid(CharSequence charSequence) {
        String data = charSequence.toString();
        return UtilStrings.isNumeric(data) && Double.valueOf(data) > 0;
    }

    /**
     * The converted value is rounded to one decimal through getFormattedUnit before it is stored.
     * A conversion result of 25.43 is stored as 25.4.
     */
    private Double getDimensionCm(EditText editText) {
        Double value = getUnitValue(editText);
        if (!getDimensionUnit().equals(DimensionUnit.CM) && value != null) value = Double.valueOf(getFormattedUnit(MetricUnits.inches2Cm(value)));
        return value;
    }

    /**
     * Null is shown as "0.0". The stored value is in centimetres and is converted only for display
     * when the chosen unit is not CM.
     */
    void setDimensionCm(Double value, EditText editText) {
        if (value == null) value = 0.0D;
        if (!getDimensionUnit().equals(DimensionUnit.CM) && value != null) value = MetricUnits.cm2Inches(value);
        editText.setText(getFormattedUnit(value));
    }

    private Double getWeightKg(EditText editText) {
        Double value = getUnitValue(editText);
        if (!getWeightUnit().equals(WeightUnit.KG) && value != null) value = Double.valueOf(getFormattedUnit(MetricUnits.lbs2kg(value)));
        return value;
    }

    /**
     * Same display rule as setDimensionCm, applied to kilograms and the weight unit preference.
     */
    void setWeightKg(Double value, EditText editText) {
        if (value == null) value = 0.0D;
        if (!getWeightUnit().equals(WeightUnit.KG)) value = MetricUnits.kg2lbs(value);
        editText.setText(getFormattedUnit(value));
    }

    /**
     * currentUnit is read before the preference is saved, so the comparison is old unit against
     * new unit. The direction follows the new unit: IN converts cm to inches, anything else
     * converts inches to cm. Fields with empty or negative text keep their text but still get the
     * new unit label. Setting the text fires textChanges, which stores the rounded centimetre
     * value again.
     */
    void updateDimensionUnits(String unit, EditText... editTexts) {
        String currentUnit = getDimensionUnit();

        savePreferencesDimension(unit);

        for (EditText editText : editTexts) {
            Double value = getUnitValue(editText);
            if (value != null && !unit.equals(currentUnit)) {
                String formattedValue = getFormattedUnit(DimensionUnit.IN.equals(unit) ? MetricUnits.cm2Inches(value) : MetricUnits.inches2Cm(value));
                editText.setText(formattedValue);
            }
            setUnitDrawable(unit, editText);
        }
    }

    void updateWeightUnits(String unit, EditText... editTexts) {
        String currentUnit = getWeightUnit();

        savePreferencesWeight(unit);

        for (EditText editText : editTexts) {
            Double value = getUnitValue(editText);
            if (value != null && !unit.equals(currentUnit)) {
                String formattedValue = getFormattedUnit(WeightUnit.LB.equals(unit) ? MetricUnits.kg2lbs(value) : MetricUnits.lbs2kg(value));
                editText.setText(formattedValue);
            }
            setUnitDrawable(unit, editText);
        }
    }

    /**
     * Locale.US keeps '.' as the decimal separator so Double.valueOf can parse the result back.
     * 3.14159 becomes "3.1".
     */
    private String getFormattedUnit(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Zero is allowed here, unlike isFieldValid. Non-numeric or negative text gives null.
     */
    private Double getUnitValue(EditText editText) {
        String value = editText.getText().toString();
        return UtilStrings.isNumeric(value) && Double.valueOf(value) >= 0 ? Double.valueOf(value) : null;
    }

    private void setUnitDrawable(String unit, EditText editText) {
        Drawable unitDrawable = new TextDrawable(editText.getResources(), unit);
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, unitDrawable, null);
    }

    /**
     * The filter stops later emissions from overwriting a real local copy the user may be editing.
     * copyFromRealm gives an unmanaged copy, so the text-change setters can change it outside a
     * Realm transaction.
     */
    private void setupShipmentObservable() {
        addSubscription(
            getShipmentObservable(getShipmentId())
                .filter(shipment -> getShipment() == null || getShipment().isTmp())
                .map(shipment -> setShipment(getRealm().copyFromRealm(shipment)))
                .doOnNext(shipment -> getView().setDimensions(shipment))
                .doOnNext(shipment -> getView().setWeight(shipment))
                .subscribe()
        );

        // Server sync is requested only when there is no copy or the copy is temporary. The
        // short-circuit skips getShipment when no copy exists, so no placeholder is created here.
        if (!hasShipmentCopy() || getShipment().isTmp()) syncShipment();
    }

    /**
     * Only the four estimates are sent, with weight converted from kilograms to grams and
     * dimensions sent in centimetres. Unsuccessful results are filtered out, so onFormSuccess and
     * the Realm write happen only on success. Progress is switched off on terminate in either
     * case.
     */
    private void updateShipment(final Shipment shipment) {
        Shipment updShip = new Shipment();
        updShip.setEstWeight(MetricUnits.kg2grams(shipment.getEstWeight()));
        updShip.setEstDepth(shipment.getEstDepth());
        updShip.setEstHeight(shipment.getEstHeight());
        updShip.setEstWidth(shipment.getEstWidth());

        addSubscription(
            Rapi.updateShipment(shipment.getId(), updShip)
                .doOnRequest(requested -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))

                .filter(Results.isSuccessfulWithMessage())
                .doOnNext(responseResult -> getView().onProgress(false))
                .map(responseResult -> responseResult.response().body().getShipment())
                .doOnNext(ship -> getRealm().executeTransaction(r -> r.insertOrUpdate(ship)))

                .doOnNext(ship -> getView().onFormSuccess(ship))

                .subscribe()
        );
    }

    String getWeightUnit() {
        return IxnelioApp.getPreferences().getWeightUnit();
    }

    String getDimensionUnit() {
        return IxnelioApp.getPreferences().getDimensionUnit();
    }

    private void savePreferencesWeight(String unit) {
        IxnelioApp.getPreferences().setWeightUnit(unit);
    }

    private void savePreferencesDimension(String unit) {
        IxnelioApp.getPreferences().setDimensionUnit(unit);
    }

    @Override
    public Shipment getShipment() {
        // Lazily creates a placeholder whose id is the current time in milliseconds, so the
        // text-change writes never dereference a missing shipment.
        if (!hasShipmentCopy()) setShipment(new Shipment(String.valueOf(System.currentTimeMillis())));
        return super.getShipment();
    }

}
