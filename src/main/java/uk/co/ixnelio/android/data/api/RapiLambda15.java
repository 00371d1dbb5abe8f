package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda15 implements Func1 {
    private static final RapiLambda15 instance = new RapiLambda15();

    private RapiLambda15() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getEbaySessionId$16((Result) obj);
    }
}
