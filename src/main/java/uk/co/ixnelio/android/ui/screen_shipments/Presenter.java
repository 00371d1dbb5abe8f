/*
 * Drives the shipments screen. It streams the current user's status from Realm to the view and
 * sends shipment deletions to the API, removing the local copy once the API reports success. It
 * also builds the delete confirmation dialog. Each stream is registered through addSubscription,
 * and each callback reaches the view through getView().
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Tost;

class Presenter extends BasePresenter<ShipmentsView> {

	void setupObservables() {

		addSubscription(RealmData.get(getRealm())
				.getUserStatusObservable(getCurrentUserId())
				.doOnNext(status -> getView().onStatus(status))
				.map(status -> (!status.isSummoned() && !status.isOnTheWay())
						? status.getShipments() : status.getPickup().getShipments())
				.doOnNext(shipments -> getView().onShipments(shipments))
				.subscribe());
	}

	void deleteShipment(String id) {
		addSubscription(Rapi.deleteShipment(id)
				.doOnRequest(aLong -> getView().onProgress(true))
				.doOnTerminate(() -> getView().onProgress(false))
				.doOnNext(result -> {
					if(result.isOK()) {
						Tost.makeLongToast(R.string.message_delete_shipment_done);
						// Takes its own RealmData instead of the presenter's realm, and closes it
						// once the local shipment is removed.
						RealmData realmData = RealmData.get();
						realmData.deleteShipment(id);
						realmData.close();
					}
				})
				.subscribe());
	}

	void showDeleteConfirmDialog(Context context, DialogInterface.OnClickListener deleteListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(R.string.message_confirm_delete_shipment);
		builder.setPositiveButton(R.string.label_yes, deleteListener);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.show();
	}

}
