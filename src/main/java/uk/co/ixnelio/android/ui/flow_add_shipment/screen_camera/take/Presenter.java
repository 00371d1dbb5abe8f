package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take;

import uk.co.ixnelio.android.ui.BasePresenter;

/**
 * Presenter for the camera screen that adds nothing to BasePresenter.
 */
class Presenter extends BasePresenter<CameraTakeView> {

    public Presenter() {
    }
}
