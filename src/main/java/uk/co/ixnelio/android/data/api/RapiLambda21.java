package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda21 implements Func1 {
    private static final RapiLambda21 instance = new RapiLambda21();

    private RapiLambda21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$checkService$22((Result) obj);
    }
}
