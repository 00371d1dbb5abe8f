package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda20 implements Func1 {
    private static final RapiLambda20 instance = new RapiLambda20();

    private RapiLambda20() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getPreviousPickupAddresses$21((Result) obj);
    }
}
