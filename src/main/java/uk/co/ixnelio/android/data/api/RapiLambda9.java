package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda9 implements Func1 {
    private static final RapiLambda9 instance = new RapiLambda9();

    private RapiLambda9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$updateCustomsItem$9((Result) obj);
    }
}
