/*
 * Callbacks that PickupPresenter uses to drive the pickup screen: toggling progress, showing
 * string-resource messages, the service popup and the created pickup.
 */
package uk.co.ixnelio.android.ui.flow_pickup;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Service;

interface PickupView extends MvpView {

    boolean isInProgress();

    void onProgress(boolean show);

    void showMessage(@StringRes int message);

    void showServiceDialog(Service service);

    void onPickupCreated(Pickup pickup);

}
