/*
 * Launches the Braintree drop-in payment screen and turns its result into listener callbacks.
 * initPaymentSetup builds a PaymentRequest with localized title, notice and button text plus the
 * client token, then starts it from an activity or fragment under a fixed request code. The host
 * must forward onActivityResult here so that code can be matched. A RESULT_OK result with data
 * passes the nonce string to onPaymentSetupSuccess; any other result for that code calls
 * onPaymentSetupCancel. With no listener set, results are ignored.
 */
package uk.co.ixnelio.android.util;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.braintreepayments.api.PaymentRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;

import uk.co.ixnelio.android.R;

public class BrainTreeManager {

  /**
   * This request code tells the payment result apart from any other results the host receives.
   */
  private static final int REQUEST_CODE = 335;

  private Listener listener;

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for other request codes are ignored, so the host can forward every result here.
    if (requestCode == REQUEST_CODE) {

      // If success, get payment method
      if (resultCode == Activity.RESULT_OK && data != null) {
        // The nonce is read from the extra key the drop-in screen uses for its returned payment
        // method.
        PaymentMethodNonce nonce = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_PAYMENT_METHOD_NONCE");

        String paymentMethodNonce = nonce.getNonce();

        if (listener != null) {
          listener.onPaymentSetupSuccess(paymentMethodNonce);
        }
      } else {
        // Canceled
        if (listener != null) {
          listener.onPaymentSetupCancel();
        }
      }
    }
  }

  public void initPaymentSetup(Activity context, @Nullable String clientToken) {
    PaymentRequest paymentRequest = new PaymentRequest()
        .primaryDescription(context.getString(R.string.title_braintree_payment_method))
        .secondaryDescription(context.getString(R.string.subtitle_braintree_charging_notice))
        .submitButtonText(context.getString(R.string.label_braintree_button_save))
        .clientToken(clientToken);

    context.startActivityForResult(paymentRequest.getIntent(context), REQUEST_CODE);
  }

  /**
   * Launching from the fragment sends the result to the fragment's onActivityResult. The fragment
   * must be attached, since its activity supplies the strings and the intent.
   */
  public void initPaymentSetup(Fragment fragment, @Nullable String clientToken) {
    Activity context = fragment.getActivity();

    PaymentRequest paymentRequest = new PaymentRequest()
        .primaryDescription(context.getString(R.string.title_braintree_payment_method))
        .secondaryDescription(context.getString(R.string.subtitle_braintree_charging_notice))
        .submitButtonText(context.getString(R.string.label_braintree_button_save))
        .clientToken(clientToken);

    fragment.startActivityForResult(paymentRequest.getIntent(context), REQUEST_CODE);
  }

  /**
   * Setting a new listener replaces the previous one, so only one receiver gets the payment
   * callbacks.
   */
  public void setPaymentSetupListener(Listener listener) {
    this.listener = listener;
  }

  //
  // Nested
  //

  public interface Listener {

    void onPaymentSetupSuccess(String nonce);

    void onPaymentSetupCancel();
  }
}
