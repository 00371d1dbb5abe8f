package uk.co.ixnelio.android.data.api;

import java.util.List;

import rx.functions.Action1;

final class RapiLambda3 implements Action1 {
    private static final RapiLambda3 instance = new RapiLambda3();

    private RapiLambda3() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Rapi._lambda$syncCountries$3((List) obj);
    }
}
