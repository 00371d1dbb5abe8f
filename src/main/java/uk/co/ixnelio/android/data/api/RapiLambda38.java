package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda38 implements Func1 {
    private static final RapiLambda38 instance = new RapiLambda38();

    private RapiLambda38() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$syncSystemSettings$42((Result) obj);
    }
}
