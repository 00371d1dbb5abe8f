package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda27 implements Func1 {
    private static final RapiLambda27 instance = new RapiLambda27();

    private RapiLambda27() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$deletePaymentMethods$29((Result) obj);
    }
}
