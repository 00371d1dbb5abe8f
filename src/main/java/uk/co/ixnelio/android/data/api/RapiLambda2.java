package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda2 implements Func1 {
    private static final RapiLambda2 instance = new RapiLambda2();

    private RapiLambda2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$syncCountries$1((Result) obj);
    }
}
