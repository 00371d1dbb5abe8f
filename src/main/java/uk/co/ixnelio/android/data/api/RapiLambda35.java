package uk.co.ixnelio.android.data.api;

import rx.functions.Action1;

import uk.co.ixnelio.android.data.api.model.User;

final class RapiLambda35 implements Action1 {
    private static final RapiLambda35 instance = new RapiLambda35();

    private RapiLambda35() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$updateDeviceToken$38((User) obj);
    }
}
