package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

final class RapiLambda40 implements Realm.Transaction {
    private final uk.co.ixnelio.android.data.api.model.System arg$1;

    private RapiLambda40(uk.co.ixnelio.android.data.api.model.System system) {
        this.arg$1 = system;
    }

    public static Realm.Transaction lambdaFactory$(uk.co.ixnelio.android.data.api.model.System system) {
        return new RapiLambda40(system);
    }

    @Override
    public void execute(Realm realm) {
        Rapi._lambda$null$43(this.arg$1, realm);
    }
}
