/*
 * Drives editing of one existing shipment: the shipment id and edit step come from the launch
 * extras, and showEditStepFragment opens the fragment for that step. RECIPIENT, ADDRESS and NOTE
 * share the address editor, DELIVERY_TIME and COST_ESTIMATION share the delivery-time screen with
 * the step passed on, PICTURE opens the camera and SUMMARY opens the summary. An uploaded photo's
 * returned shipment is stored in Realm before the view is told about it.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.desmond.squarecamera.ImageParameters;

import java.io.File;
import java.net.URI;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.Results;
import uk.co.ixnelio.android.data.type.ShipmentEditStep;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit.AddressEditFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview.CameraPreviewFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take.CameraTakeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation.CostEstimationFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit.CustomsItemFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview.PreviewCustomsItemsFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time.DeliveryTimeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary.ShipmentSummaryFragment;
import uk.co.ixnelio.android.util.Extras;

/**
 * Screen to choose which details to edit for a user's shipment
 */
class ShipmentEditPresenter extends PresenterFrag<ShipmentEditView> {

    /**
     * Read from the extras; it stays null if no bundle was given or the key held no value.
     */
    private String shipmentId;
    /**
     * Selects the fragment in showEditStepFragment; it is null when the EDITSTEP extra is absent.
     */
    private String editStep;

    public ShipmentEditPresenter(Bundle extras, FragmentManager fragmentManager) {
        super(fragmentManager);
        setupExtras(extras);
    }

    /**
     * A null bundle leaves both fields unchanged. A bundle without the SHIPMENT_ID key throws, but
     * a key that is present with a null value is accepted.
     */
    public void setupExtras(Bundle extras) {
        if (extras != null) {
            if (!extras.containsKey(Extras.SHIPMENT_ID)) {
                throw new NullPointerException("Shipment id is required");
            }
            shipmentId = extras.getString(Extras.SHIPMENT_ID);
            editStep = extras.getString(Extras.EDITSTEP);
        }
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    /**
     * Progress turns on when the request is made and off when it terminates, whether by success or
     * error. The filter drops unsuccessful results, so neither Realm nor onPhotoUploaded sees
     * them. A successful body's shipment is written with insertOrUpdate before the view is called,
     * so the stored record is already current at that point.
     */
    private void uploadPhoto(File file) {
        addSubscription(Rapi.uploadShipmentPhoto(getShipmentId(), file)
                // on progress
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnTerminate(() -> getView().onProgress(false))
                .filter(Results.isSuccessfulWithMessage())
                .map(responseResult -> responseResult.response().body().getShipment())
                .doOnNext(shipment ->
                        getRealm().executeTransaction(realm ->
                                realm.insertOrUpdate(shipment)))
                .doOnNext(shipment -> getView().onPhotoUploaded(shipment))
                .subscribe());
    }

    /**
     * Only the path part of the Uri is used, so it must name a local file path.
     */
    void uploadPhoto(Uri uri) {
        File file = new File(uri.getPath());
        uploadPhoto(file);
    }

    void showEditStepFragment() {
        // editStep must be set before this runs, since a switch on a null String throws
        // NullPointerException; a value matching no case shows nothing.
        switch (editStep) {
            case ShipmentEditStep.RECIPIENT:
                showAddressFragment(ShipmentEditStep.RECIPIENT);
                break;
            case ShipmentEditStep.ADDRESS:
                showAddressFragment(ShipmentEditStep.ADDRESS);
                break;
            case ShipmentEditStep.NOTE:
                showAddressFragment(ShipmentEditStep.NOTE);
                break;
            case ShipmentEditStep.DELIVERY_TIME:
                showDeliveryTimeFragment();
                break;
            // Cost estimation opens the delivery-time screen with COST_ESTIMATION as its step, not
            // CostEstimationFragment.
            case ShipmentEditStep.COST_ESTIMATION:
                showDeliveryTimeFragment(ShipmentEditStep.COST_ESTIMATION);
                break;
            case ShipmentEditStep.PICTURE:
                showCameraTakeFragment();
                break;
            case ShipmentEditStep.SUMMARY:
                showShipmentSummary();
                break;
        }
    }

    void showCustomsAddFragment(String shipmentId, String customsItemId) {
        slideUp(CustomsItemFragment.newInstance(shipmentId, customsItemId), true);
    }

    void showCustomsPreviewFragment(String shipmentId) {
        slideNext(PreviewCustomsItemsFragment.newInstance(shipmentId), true);
    }

    void showAddressFragment(String editStep) {
        replace(AddressEditFragment.newInstanceEdit(getShipmentId(), editStep));
    }

    void showDeliveryTimeFragment() {
        showDeliveryTimeFragment(ShipmentEditStep.DELIVERY_TIME);
    }

    void showDeliveryTimeFragment(String step) {
        replace(DeliveryTimeFragment.newInstance(getShipmentId(), step));
    }

    void showCostEstimationFragment() {
        slideUp(CostEstimationFragment.newInstance(getShipmentId()), true);
    }

    void showCameraPreviewFragment(byte[] imgBytes, ImageParameters imageParameters, int cameraRotation) {
        slideNext(CameraPreviewFragment.newInstance(imgBytes, imageParameters, cameraRotation), true);
    }

    public void showCameraTakeFragment() {
        replace(CameraTakeFragment.newInstance());
    }

    /**
     * Unlike the byte-array overload, which slides the preview in, this one replaces the current
     * fragment.
     */
    public void showCameraPreviewFragment(URI imgUri) {
        replace(CameraPreviewFragment.newInstance(imgUri), true);
    }

    private void showShipmentSummary() {
        replace(ShipmentSummaryFragment.newInstance(getShipmentId()));
    }

    public String getShipmentId() {
        return shipmentId;
    }

    /**
     * False for both a null and an empty id, because TextUtils.isEmpty treats them alike.
     */
    public boolean hasShipmentId() {
        return !TextUtils.isEmpty(getShipmentId());
    }

}
