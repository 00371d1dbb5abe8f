package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

import uk.co.ixnelio.android.data.api.model.PaymentStatus;

final class RapiLambda43 implements Realm.Transaction {
    private final PaymentStatus arg$1;

    private RapiLambda43(PaymentStatus paymentStatus) {
        this.arg$1 = paymentStatus;
    }

    public static Realm.Transaction lambdaFactory$(PaymentStatus paymentStatus) {
        return new RapiLambda43(paymentStatus);
    }

    @Override
    public void execute(Realm realm) {
        Rapi._lambda$null$24(this.arg$1, realm);
    }
}
