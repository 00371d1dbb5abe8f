package uk.co.ixnelio.android.data.api;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.User;

final class RapiLambda36 implements Action1 {
    private static final RapiLambda36 instance = new RapiLambda36();

    private RapiLambda36() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$updateDeviceToken$39((User) obj);
    }
}
