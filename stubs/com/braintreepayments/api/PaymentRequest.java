// Stand-in for Braintree's drop-in payment request (billing is not ours): it carries the texts and the
// client token to BraintreePaymentActivity, the stand-in payment screen.
package com.braintreepayments.api;

import android.content.Context;
import android.content.Intent;

public class PaymentRequest {
    private final Intent intent = new Intent();

    public PaymentRequest primaryDescription(String text) {
        intent.putExtra("primary_description", text);
        return this;
    }

    public PaymentRequest secondaryDescription(String text) {
        intent.putExtra("secondary_description", text);
        return this;
    }

    public PaymentRequest submitButtonText(String text) {
        intent.putExtra("submit_button_text", text);
        return this;
    }

    public PaymentRequest clientToken(String clientToken) {
        intent.putExtra("client_token", clientToken);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(intent).setClass(context, BraintreePaymentActivity.class);
    }
}
