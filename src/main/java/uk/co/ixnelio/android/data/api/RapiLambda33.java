package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda33 implements Func1 {
    private static final RapiLambda33 instance = new RapiLambda33();

    private RapiLambda33() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$updateDeviceToken$36((Result) obj);
    }
}
