package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda30 implements Func1 {
    private static final RapiLambda30 instance = new RapiLambda30();

    private RapiLambda30() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getInformatives$33((Result) obj);
    }
}
