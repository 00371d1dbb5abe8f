package uk.co.ixnelio.android.data.api;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.PaymentStatus;

final class RapiLambda23 implements Action1 {
    private final String arg$1;

    private RapiLambda23(String str) {
        this.arg$1 = str;
    }

    public static Action1 lambdaFactory$(String str) {
        return new RapiLambda23(str);
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$authorizePayment$25(this.arg$1, (PaymentStatus) obj);
    }
}
