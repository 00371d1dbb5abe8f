package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda14 implements Func1 {
    private static final RapiLambda14 instance = new RapiLambda14();

    private RapiLambda14() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getEbayStatus$15((Result) obj);
    }
}
