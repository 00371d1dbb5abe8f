// Stand-in for Braintree's drop-in payment screen (billing is not ours). No payment method can be added here:
// it answers cancelled, unless a test's own call has set the nonce it should answer with.
package com.braintreepayments.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braintreepayments.api.models.PaymentMethodNonce;

public class BraintreePaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT_METHOD_NONCE = "com.braintreepayments.api.dropin.EXTRA_PAYMENT_METHOD_NONCE";
    private static String testNonce;

    /** For tests only: the next payment screen answers with this nonce (null: cancelled). */
    public static void setTestNonce(String nonce) {
        testNonce = nonce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testNonce != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAYMENT_METHOD_NONCE, new PaymentMethodNonce(testNonce)));
        } else {
            setResult(RESULT_CANCELED);
        }
        testNonce = null;
        finish();
    }
}
