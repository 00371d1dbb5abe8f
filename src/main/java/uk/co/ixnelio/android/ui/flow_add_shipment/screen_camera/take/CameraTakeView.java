package uk.co.ixnelio.android.ui.flow_add_shipment.screen_camera.take;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Marker MVP view for the camera screen that declares no methods of its own.
 */
interface CameraTakeView extends MvpView {

}
