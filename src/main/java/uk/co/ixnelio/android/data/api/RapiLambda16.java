package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda16 implements Func1 {
    private static final RapiLambda16 instance = new RapiLambda16();

    private RapiLambda16() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$authorizeEbaySession$17((Result) obj);
    }
}
