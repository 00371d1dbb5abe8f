/*
 * Contract the presenter drives: it receives pickup lists and reports whether rows are shown and
 * whether this is the first view creation.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.ui.BaseMvpView;

interface PickupsMvpView extends BaseMvpView {
    void onPickups(List<Pickup> pickups);
    boolean hasItems();
    boolean isFirstTime();
}
