package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda4 implements Func1 {
    private static final RapiLambda4 instance = new RapiLambda4();

    private RapiLambda4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getStatus$4((Result) obj);
    }
}
