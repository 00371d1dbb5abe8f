package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda22 implements Func1 {
    private static final RapiLambda22 instance = new RapiLambda22();

    private RapiLambda22() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$authorizePayment$23((Result) obj);
    }
}
