package uk.co.ixnelio.android.data.api;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.User;

final class RapiLambda37 implements Action1 {
    private static final RapiLambda37 instance = new RapiLambda37();

    private RapiLambda37() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$updateDeviceToken$41((User) obj);
    }
}
