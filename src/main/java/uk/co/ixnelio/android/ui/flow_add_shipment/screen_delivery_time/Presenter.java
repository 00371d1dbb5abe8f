/*
 * Loads the shipment for the delivery time screen and saves the chosen delivery option to the
 * server. The fragment calls setupExtras on view creation and setupObservables on each resume; the
 * latter streams the stored shipment as a detached copy, keeps it, and pushes it to the view.
 * validateOptions then sends just the option id, stores the returned shipment locally and tells
 * the view. The edit step from the arguments decides whether the screen acts as an editor and
 * whether cost estimation opens first.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time;

import android.os.Bundle;
import android.text.TextUtils;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Shipoption;
import uk.co.ixnelio.android.data.type.ShipmentEditStep;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary.BaseShipmentPresenter;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends BaseShipmentPresenter<DeliveryTimeView> {

    private String editStep;
    /**
     * Cleared by the first shouldOpenCostEstimation call, whatever that call returns.
     */
    private boolean isFirstTime = true;

    public Presenter() {
    }

    // Lets only successful responses through and hides the progress otherwise
    private final Func1<Result<?>, Boolean> filterHttpResponse = result -> {
        // Both failure branches hide the progress and drop the item so nothing downstream runs:
        // one for network errors, one for responses outside the 2xx range.
        if (result.isError()) {
            getView().onProgress(false);
            return false;
        } else if (!result.isError() && !result.response().isSuccessful()) {
            getView().onProgress(false);
            return false;
        }
        return true;
    };

    @Override
    public void setupExtras(Bundle extras) {
        super.setupExtras(extras);
        if (extras != null) {
            editStep = extras.getString(Extras.EDITSTEP);
        }
    }

    void validateOptions(Shipoption selectedOption) {
        if (selectedOption == null) return;
        // Updates the held shipment before the request, so the local copy matches what is sent.
        getShipment().setShipoptionId(selectedOption.getId());
        updateShipment(getShipment());
    }

    void setupObservables() {
        // copyFromRealm yields a detached object, so later edits such as setShipoptionId need no
        // Realm transaction; setShipment runs before the view callbacks so getShipment is current
        // by the time Next is pressed.
        addSubscription(
                getShipmentObservable(getShipmentId())
                        .map(shipment -> getRealm().copyFromRealm(shipment))
                        .doOnNext(shipment -> setShipment(shipment))
                        .doOnNext(shipment -> getView().onShipment(shipment))
                        .doOnNext(shipment -> getView().setupRecyclerview(shipment))
                        .subscribe()
        );

        // Requests a server sync when no shipment is held yet or the held one is marked temporary.
        if (getShipment() == null || getShipment().isTmp()) {
            syncShipment();
        }
    }

    private void updateShipment(Shipment shipment) {
        // The request body carries only the option id, leaving other fields out of the update.
        Shipment body = new Shipment();
        body.setShipoptionId(shipment.getShipoptionId());

        // The server's returned shipment is written to Realm before the view is told, so the next
        // step reads the saved option.
        addSubscription(Rapi.updateShipment(shipment.getId(), body)
                .filter(filterHttpResponse)
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .map(responseResult -> responseResult.response().body().getShipment())
                .doOnNext(updated -> getRealm().executeTransaction(realm -> realm.insertOrUpdate(updated)))
                .doOnNext(updated -> getView().onOptionUpdateSuccess(updated))
                .subscribe());
    }

    // Tells the fragment that in edit step, open the cost estimation directly
    public boolean shouldOpenCostEstimation() {
        // With edit step COST_ESTIMATION, the first call returns true and every later call false.
        boolean wasFirstTime = isFirstTime;
        isFirstTime = false;
        return isEditStep() && ShipmentEditStep.COST_ESTIMATION.equals(getEditStep()) && wasFirstTime;
    }

    public boolean isEditStep() {
        // A null or empty edit step means the normal, non-edit flow.
        return !TextUtils.isEmpty(getEditStep());
    }

    public String getEditStep() {
        return editStep;
    }
}
