package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda7 implements Func1 {
    private static final RapiLambda7 instance = new RapiLambda7();

    private RapiLambda7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$updateRecipient$7((Result) obj);
    }
}
