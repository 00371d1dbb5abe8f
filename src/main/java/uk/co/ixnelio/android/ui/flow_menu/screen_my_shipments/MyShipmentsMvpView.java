/*
 * Declares no methods of its own and inherits its contract from BaseActivityMvpView.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments;

import uk.co.ixnelio.android.ui.BaseActivityMvpView;

public interface MyShipmentsMvpView extends BaseActivityMvpView {

}
