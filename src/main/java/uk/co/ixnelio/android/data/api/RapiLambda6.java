package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda6 implements Func1 {
    private static final RapiLambda6 instance = new RapiLambda6();

    private RapiLambda6() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$createRecipient$6((Result) obj);
    }
}
