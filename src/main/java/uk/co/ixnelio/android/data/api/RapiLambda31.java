package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda31 implements Func1 {
    private static final RapiLambda31 instance = new RapiLambda31();

    private RapiLambda31() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$deleteShipment$34((Result) obj);
    }
}
