package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda17 implements Func1 {
    private static final RapiLambda17 instance = new RapiLambda17();

    private RapiLambda17() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getEbayItems$18((Result) obj);
    }
}
