package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda8 implements Func1 {
    private static final RapiLambda8 instance = new RapiLambda8();

    private RapiLambda8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$createCustomsItem$8((Result) obj);
    }
}
