/*
 * Presenter for the camera preview view, with no behaviour of its own.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.preview;

import uk.co.ixnelio.android.ui.BasePresenter;

class Presenter extends BasePresenter<CameraPreviewView> {

}
