/*
 * Drives a screen that edits one customs item of a shipment. setupExtras reads the shipment id,
 * which is required, and an optional item id from the bundle. setupObservables loads the item from
 * Realm and keeps one detached copy. setupFormValidation writes each text change into that copy
 * and combines the three field checks into isFormValid. validateForm then sends the copy to the
 * API to create or update it, and stores the API's result in Realm.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.Rapi;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.realm.RealmData;
import uk.co.ixnelio.android.ui.BasePresenter;
import uk.co.ixnelio.android.util.Extras;
import uk.co.ixnelio.android.util.UtilStrings;

class Presenter extends BasePresenter<CustomsItemView> {

    private String customsItemId;
    private String shipmentId;
    /**
     * The single object the form edits. It is set once, either from the Realm copy or by
     * getCustomsItem with a fresh timestamp id, and later emissions never replace it.
     */
    private Customsitem customsitemCopy;
    private Observable<Customsitem> customsItemObservable;
    private Observable<Boolean> descriptionObservable;
    private Observable<Boolean> valueObservable;
    private Observable<Boolean> quantityObservable;
    /**
     * Starts false and changes only from the combined validation stream, so validateForm rejects
     * the form until every field has emitted valid.
     */
    private boolean isFormValid;

    void setupExtras(Bundle extras) {

        if (extras != null) {

            if (extras.containsKey(Extras.CUSTOMS_ITEM_ID)) {
                customsItemId = extras.getString(Extras.CUSTOMS_ITEM_ID);
            }

            if (extras.containsKey(Extras.SHIPMENT_ID)) {
                shipmentId = extras.getString(Extras.SHIPMENT_ID);
            } else {
                // Thrown only for a non-null bundle. A null bundle leaves both ids null without
                // any error.
                throw new NullPointerException("Shipment id is required");
            }
        }
    }

    void setupObservables() {

        // The filter drops empty query results, so get(0) below only runs on a non-empty list.
        customsItemObservable = RealmData.get(getRealm()).getCustomsItem(getCustomsItemId())
                .asObservable()
                .filter(c -> c.size() > 0)
                .map(c -> c.get(0))
        ;

        // create a detached copy of the customs item
        addSubscription(
                customsItemObservable
                        .filter(c -> customsitemCopy == null)
                        .map(c -> customsitemCopy = getRealm().copyFromRealm(c))
                        .doOnNext(customsitem -> getView().onCustomsItemAvailable(customsitem))
                        .subscribe()
        );
    }

    void setupFormValidation(CustomsItemFragment fragment) {

        descriptionObservable = RxTextView.textChanges(fragment.editDescription)
                .doOnNext(name -> getCustomsItem().setDescription(name.toString()))
                .map(name -> name.length() > 0)
                .distinctUntilChanged();

        // A non-numeric entry marks the field invalid but leaves the last numeric value on the
        // copy.
        valueObservable = RxTextView.textChanges(fragment.editValue)
                .doOnNext(v -> { if (UtilStrings.isNumeric(v.toString())) getCustomsItem().setValue(Double.valueOf(v.toString())); })
                .map(v -> UtilStrings.isNumeric(v.toString()))
                .distinctUntilChanged();

        // As with the value field, the quantity is written only when the text passes isNumeric.
        quantityObservable = RxTextView.textChanges(fragment.editQuantity)
                .doOnNext(q -> { if (UtilStrings.isNumeric(q.toString())) getCustomsItem().setQuantity(Integer.valueOf(q.toString())); })
                .map(q -> UtilStrings.isNumeric(q.toString()))
                .distinctUntilChanged();


        // set field validation error handler
        descriptionObservable.doOnNext(valid -> setEditError(fragment.inputLayoutDescription, fragment.getString(R.string.error_field_empty), valid)).subscribe();
        valueObservable.doOnNext(valid -> setEditError(fragment.inputLayoutValue, fragment.getString(R.string.error_field_empty), valid)).subscribe();
        quantityObservable.doOnNext(valid -> setEditError(fragment.inputLayoutQuantity, fragment.getString(R.string.error_field_empty), valid)).subscribe();

        // overall form validation
        addSubscription(
                Observable.combineLatest(descriptionObservable, valueObservable, quantityObservable, (description, value, quantity) -> description && value && quantity)
                        .distinctUntilChanged()
                        .doOnNext(valid -> isFormValid = valid)
                        .doOnNext(valid -> getView().onFormValidation(valid))
                        .subscribe()
        );
    }




    /**
     * The tag marks a layout whose first emission has been seen. The first emission (the initial
     * text, e.g. empty gives false) only sets the tag, so no error shows before the user types. A
     * later false with the tag present shows the error, and true clears it.
     */
    private void setEditError(TextInputLayout input, String error, boolean valid) {

        String initialized = (String) input.getTag();

        if (initialized != null) {
            if (!valid)
                input.setError(error);
            else
                input.setErrorEnabled(false);
        }

        input.setTag("marked");
    }


    void validateForm() {

        // Called before the validity check, so the view gets it on both the submit path and the
        // rejected path.
        getView().onBeforeFormValidation();

        if (isFormValid) {

            // isTmp picks create or update for the copy. The progress indicator turns on when the
            // request starts and off on termination. Each item the API returns is saved locally
            // and then passed to the view.
            addSubscription(

                    Observable.just(getCustomsItem())
                            .doOnRequest(rq -> getView().onProgress(true))
                            .flatMap(i -> i.isTmp() ?
                                    Rapi.createCustomsItem(getShipmentId(), i) :
                                    Rapi.updateCustomsItem(getShipmentId(), getCustomsItem().getId(), i)
                            )
                            .doOnNext(i -> addCustomsItemToShipmentIfNew(getShipmentId(), i))
                            .doOnNext(i -> getView().onNext(i))
                            .doOnTerminate(() -> getView().onProgress(false))
                            .subscribe()
            );
        } else {
            getView().showMessage(R.string.error_field_empty);
        }
    }

    /**
     * The item is attached to the shipment inside a transaction when the shipment is stored
     * locally. Otherwise the item is stored on its own with insertOrUpdate.
     */
    private void addCustomsItemToShipmentIfNew(String shipmentId, Customsitem item) {

        Shipment shipment = getRealm().where(Shipment.class).equalTo(Shipment.KEY_ID, shipmentId).findFirst();

        if (shipment != null) {
            getRealm().executeTransaction(realm -> {
                shipment.addOrUpdateCustomsItem(item);
            });
        } else {
            getRealm().executeTransaction(r -> {
                r.insertOrUpdate(item);
            });
        }
    }

    private String getCustomsItemId() {
        return customsItemId;
    }

    private String getShipmentId() {
        return shipmentId;
    }

    /**
     * Creates the copy on first use when no Realm item has been copied yet. Its id is the current
     * time in milliseconds. Once this runs, the filter in setupObservables stops a later Realm
     * item from overwriting the copy.
     */
    private Customsitem getCustomsItem() {

        if (customsitemCopy == null) {
            customsitemCopy = new Customsitem(String.valueOf(System.currentTimeMillis()));
        }

        return customsitemCopy;
    }
}
