package uk.co.ixnelio.android.data.api;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.GenericResult;

final class RapiLambda28 implements Action1 {
    private final String arg$1;

    private RapiLambda28(String str) {
        this.arg$1 = str;
    }

    public static Action1 lambdaFactory$(String str) {
        return new RapiLambda28(str);
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$deletePaymentMethods$31(this.arg$1, (GenericResult) obj);
    }
}
