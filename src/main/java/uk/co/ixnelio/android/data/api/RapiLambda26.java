package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda26 implements Func1 {
    private static final RapiLambda26 instance = new RapiLambda26();

    private RapiLambda26() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getPickups$28((Result) obj);
    }
}
