package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda32 implements Func1 {
    private static final RapiLambda32 instance = new RapiLambda32();

    private RapiLambda32() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$deleteCustomsItem$35((Result) obj);
    }
}
