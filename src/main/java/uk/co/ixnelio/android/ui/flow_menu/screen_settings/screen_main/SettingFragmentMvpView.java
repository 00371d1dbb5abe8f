/*
 * Callbacks the settings presenter uses to update its screen: a progress toggle, a Braintree
 * client token, a payment-removed notice, and setters for user, payment and eBay status data.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.screen_main;

import com.hannesdorfmann.mosby.mvp.MvpView;

import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;
import uk.co.ixnelio.android.data.api.model.User;

interface SettingFragmentMvpView extends MvpView {
    void onProgress(boolean show);

    void onBrainTreeToken(String clientToken);

    void onPaymentRemoved();

    void setDetailsView(User user);

    void setPaymentView(PaymentStatus status);

    void setEbayView(EbayStatus status);
}
