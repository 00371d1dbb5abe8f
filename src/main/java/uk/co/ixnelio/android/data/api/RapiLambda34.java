package uk.co.ixnelio.android.data.api;

import rx.functions.Func1;

import uk.co.ixnelio.android.data.api.model.User;

final class RapiLambda34 implements Func1 {
    private static final RapiLambda34 instance = new RapiLambda34();

    private RapiLambda34() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Rapi._lambda$updateDeviceToken$37((User) obj);
    }
}
