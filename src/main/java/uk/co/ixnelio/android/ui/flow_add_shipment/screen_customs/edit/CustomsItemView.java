/*
 * Callbacks that drive the customs item screen: validation start and result, a loaded item, a
 * finished item, progress, and messages given by resource id.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_customs.edit;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.Customsitem;

interface CustomsItemView extends MvpView {
    void onBeforeFormValidation();

    void onCustomsItemAvailable(Customsitem customsitem);

    void onFormValidation(boolean isValid);

    void onNext(Customsitem customsitem);

    void onProgress(boolean isLoading);

    void showMessage(int messageId);
}
