/*
 * Drives navigation for the add-shipment flow, showing each screen in R.id.container through
 * PresenterFrag's transaction helpers. Every screen is pushed onto the back stack. It also holds a
 * photo URI, writing it to and reading it from the saved-state bundle as a string. It handles
 * gallery results as well: a picked file opens the camera preview, an error shows a message on the
 * view, and a cancel does nothing.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.desmond.squarecamera.ImageParameters;

import java.io.File;
import java.net.URI;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.ui.PresenterFrag;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address.AddressSearchFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit.AddressEditFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview.CameraPreviewFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take.CameraTakeFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation.CostEstimationFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit.CustomsItemFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.preview.PreviewCustomsItemsFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_delivery_time.DeliveryTimeFragment;
import uk.co.ixnelio.android.util.Extras;

class Presenter extends PresenterFrag<ShipmentView> {

    // Kept across instance state so the photo location survives recreation
    private Uri photoUri;

    public Presenter(FragmentManager fm) {
        super(fm);
    }

    void onSaveInstanceState(Bundle outState) {
        // Nothing is written when no photo is set, so a later restore leaves photoUri as it is.
        if (hasPhotoUri()) {
            outState.putString(Extras.PHOTO_URI, getPhotoUri().toString());
        }
    }

    void onRestoreInstanceState(Bundle savedInstanceState) {
        // Assumes a non-null bundle; a missing key means no photo was saved.
        if (savedInstanceState.containsKey(Extras.PHOTO_URI)) {
            setPhotoUri(Uri.parse(savedInstanceState.getString(Extras.PHOTO_URI)));
        }
    }

    void showCameraTakeFragment() {
        // Plain replace passes a null transition, so the camera screen enters with no animation on
        // Lollipop and later.
        replace(CameraTakeFragment.newInstance(), true);
    }
    
    void showCameraPreviewFragment(byte[] data, ImageParameters params, int rotation) {
        slideNext(CameraPreviewFragment.newInstance(data, params, rotation), true);
    }

    /**
     * Gallery picks arrive as a java.net.URI built from the File, unlike the raw bytes and
     * parameters of a fresh capture.
     */
    private void showCameraPreviewFragment(URI uri) {
        slideNext(CameraPreviewFragment.newInstance(uri), true);
    }
    
    void showAddressSearchFragment() {
        slideNext(AddressSearchFragment.newInstance(), true);
    }

    void showAddressEditFragment(String placeId, String recipientId) {
        replace(AddressEditFragment.newInstance(placeId, recipientId), true);
    }

    void showCustomsAddFragment(String shipmentId, String customsItemId) {
        // Customs editing and cost estimation slide up from the bottom, while the other stepped
        // screens slide in from the right.
        slideUp(CustomsItemFragment.newInstance(shipmentId, customsItemId), true);
    }

    void showCustomsPreviewFragment(String shipmentId) {
        slideNext(PreviewCustomsItemsFragment.newInstance(shipmentId), true);
    }

    void showDeliveryTimeFragment(String shipmentId) {
        slideNext(DeliveryTimeFragment.newInstance(shipmentId), true);
    }

    void showCostEstimateFragment(String shipmentId) {
        slideUp(CostEstimationFragment.newInstance(shipmentId), true);
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }
    
    void setPhotoUri(Uri uri) {
        this.photoUri = uri;
    }
    
    Uri getPhotoUri() {
        return photoUri;
    }
    
    public boolean hasPhotoUri() {
        return getPhotoUri() != null;
    }

    DefaultCallback galleryCallback = new DefaultCallback() {
        @Override
        public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
            // File.toURI gives an absolute file URI for the picked image, which is handed to the
            // preview screen.
            showCameraPreviewFragment(imageFile.toURI());
        }

        @Override
        public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            getView().showMessage(R.string.error_image_load);
        }

        @Override
        public void onCanceled(EasyImage.ImageSource source, int type) {}
    };
}
