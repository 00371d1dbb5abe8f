package uk.co.ixnelio.android.data.api;

import rx.functions.Action1;

final class RapiLambda39 implements Action1 {
    private static final RapiLambda39 instance = new RapiLambda39();

    private RapiLambda39() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$syncSystemSettings$44((uk.co.ixnelio.android.data.api.model.System) obj);
    }
}
