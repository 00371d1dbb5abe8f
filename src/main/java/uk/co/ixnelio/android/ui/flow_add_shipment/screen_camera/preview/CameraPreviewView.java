/*
 * Marker view type for the camera preview, adding nothing to MvpView.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface CameraPreviewView extends MvpView {
}
