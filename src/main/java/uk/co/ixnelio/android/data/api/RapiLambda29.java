package uk.co.ixnelio.android.data.api;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class RapiLambda29 implements Func1 {
    private static final RapiLambda29 instance = new RapiLambda29();

    private RapiLambda29() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$sendFeedback$32((Result) obj);
    }
}
