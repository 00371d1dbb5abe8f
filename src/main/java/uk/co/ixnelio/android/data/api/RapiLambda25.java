package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda25 implements Func1 {
    private static final RapiLambda25 instance = new RapiLambda25();

    private RapiLambda25() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$cancelPickup$27((Result) obj);
    }
}
