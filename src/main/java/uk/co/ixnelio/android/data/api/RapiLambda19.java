package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda19 implements Func1 {
    private static final RapiLambda19 instance = new RapiLambda19();

    private RapiLambda19() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$getPreviousAddresses$20((Result) obj);
    }
}
