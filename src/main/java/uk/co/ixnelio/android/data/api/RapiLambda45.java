package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

import java.util.List;

final class RapiLambda45 implements Realm.Transaction {
    private final List arg$1;

    private RapiLambda45(List list) {
        this.arg$1 = list;
    }

    public static Realm.Transaction lambdaFactory$(List list) {
        return new RapiLambda45(list);
    }

    @Override
    public void execute(Realm realm) {
        Rapi._lambda$null$2(this.arg$1, realm);
    }
}
