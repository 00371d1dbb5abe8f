/*
 * The activity-side view contract adds toolbar setup and showing the flow's first screen.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment;

import android.support.v7.widget.Toolbar;

import uk.co.ixnelio.android.ui.BaseMvpView;

interface ShipmentView extends BaseMvpView {
  void setupToolbar(Toolbar toolbar);

  void showDefaultFragment();
}
