/*
 * Books a pickup in three steps: it checks that service covers the sender's country, city and
 * postcode, then authorizes payment for the current user, then posts the pickup with the user's
 * shipments that are ready for pickup. checkPickupService either shows the service popup or goes
 * straight to authorizePayment. A payment that is available leads to createPickupRequest, and any
 * other result starts the Braintree setup through the manager whose listener setupBrainTree
 * installs. The sender kept by setSender must be set before createPickupRequest runs, or only a
 * generic error is shown.
 */
package uk.co.ixnelio.android.ui.flow_pickup;

import android.app.Activity;

import io.realm.RealmList;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.IxnelioApp;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Service;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.BrainTreeManager;

class PickupPresenter extends BasePresenter<PickupView> {

    private BrainTreeManager brainTreeManager = new BrainTreeManager();

    /** Stores the most recent payment status available flag */
    private boolean lastPaymentStatusAvailable;

    private Recipient sender;

    void checkPickupService(
            Activity activity,
            Recipient sender) {

        // Stored first so a later createPickupRequest, reached directly or after the popup, has a
        // sender.
        setSender(sender);

        Service.Body body = new Service.Body(
                sender.getCountry(),
                sender.getCity(),
                sender.getPostcode());

        addSubscription(Rapi.checkService(body)
            .doOnRequest(aLong -> getView().onProgress(true))
            .doOnTerminate(() -> getView().onProgress(false))
            .doOnNext(service -> {
                // When the popup is shown, payment is not authorized here and the flow pauses
                // until the view acts on the dialog.
                if (service.showPopup()) {
                    getView().showServiceDialog(service);
                } else {
                    authorizePayment(activity);
                }
            }).subscribe());
    }

    void authorizePayment(Activity activity) {

        addSubscription(Rapi.authorizePayment(getCurrentUserId())
                .doOnRequest(aLong -> getView().onProgress(true))
                .doOnRequest(aLong -> getView().showMessage(R.string.message_pickup_payment_authorization_progress))
                .doOnRequest(aLong -> lastPaymentStatusAvailable = false)
                // keeps the progress on while the pickup request that follows runs
                .doOnTerminate(() -> getView().onProgress(lastPaymentStatusAvailable && hasSender() && getUserShipments().size() > 0))
                .doOnNext(paymentStatus -> {

                    // Payment available, create the request directly
                    if (paymentStatus.isAvailable()) {
                        // Runs before the flag below is updated, so the pickup call relies on its
                        // own checks and not on lastPaymentStatusAvailable.
                        createPickupRequest();

                        // Otherwise start the Braintree payment setup
                    } else {
                        brainTreeManager.initPaymentSetup(activity, paymentStatus.getToken());
                    }
                })
                .doOnNext(paymentStatus ->
                        // Update payment status for later use
                        lastPaymentStatusAvailable = paymentStatus.isAvailable())
                .subscribe());
    }

    /**
     * Posts a new Pickup API call, for sending to Rapi
     *
     * Shows an error if there is no sender or no shipment ready for pickup
     * @see Rapi#createPickup(Recipient) create pickup API call
     */
    void createPickupRequest() {

        if (hasSender()) {

            RealmList<Shipment> shipments = getUserShipments();

            if (shipments.size() > 0) {
                // The sender is a detached copy (see setSender), so attaching shipments here needs
                // no Realm write transaction.
                getSender().setShipments(shipments);

                addSubscription(Rapi.createPickup(getSender())
                        .doOnRequest(aLong -> getView().onProgress(true))
                        .doOnRequest(aLong -> getView().showMessage(R.string.message_pickup_status_creating))
                        .doOnTerminate(() -> getView().onProgress(false))
                        .doOnNext(pickup ->

                                // Add pickup to the realm
                                getRealm().executeTransaction(realm -> realm.insertOrUpdate(pickup))

                        ).doOnNext(pickup ->
                                // Notify the view that the pickup was created
                                getView().onPickupCreated(pickup))
                        .subscribe());

            } else {
                getView().showMessage(R.string.error_shipments_not_found);
            }

        } else {
            getView().showMessage(R.string.error_generic_issue);
        }
    }

    /** @see RealmData#getShipmentsReadyForPickupIds */
    private RealmList<Shipment> getUserShipments() {
        return RealmData.get(getRealm()).getShipmentsReadyForPickupIds(getCurrentUserId());
    }

    private Recipient getSender() {
        return sender;
    }

    public void setSender(Recipient sender) {
        // Realm does not allow changes to managed objects outside a transaction, so a managed
        // sender is copied out and an unmanaged one is kept as is.
        this.sender = sender != null && sender.isManaged()
                ? getRealm().copyFromRealm(sender)
                : sender;
    }

    private boolean hasSender() {
        return sender != null;
    }

    public void setupBrainTree(BrainTreeManager.Listener listener) {
        getBrainTreeManager().setPaymentSetupListener(listener);
    }

    BrainTreeManager getBrainTreeManager() {
        // Normally already set by the field initializer. This recreates it only if the field has
        // become null.
        if (brainTreeManager == null) {
            brainTreeManager = new BrainTreeManager();
        }
        return brainTreeManager;
    }

    public boolean hasPreviousAddresses() {
        return IxnelioApp.getPreferences().hasPreviousPickupAddresses();
    }
}
