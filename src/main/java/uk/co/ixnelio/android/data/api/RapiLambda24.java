package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda24 implements Func1 {
    private static final RapiLambda24 instance = new RapiLambda24();

    private RapiLambda24() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$createPickup$26((Result) obj);
    }
}
