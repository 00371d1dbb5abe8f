package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda5 implements Func1 {
    private static final RapiLambda5 instance = new RapiLambda5();

    private RapiLambda5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$updateUser$5((Result) obj);
    }
}
