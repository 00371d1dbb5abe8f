package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda18 implements Func1 {
    private static final RapiLambda18 instance = new RapiLambda18();

    private RapiLambda18() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$createEbayShipments$19((Result) obj);
    }
}
