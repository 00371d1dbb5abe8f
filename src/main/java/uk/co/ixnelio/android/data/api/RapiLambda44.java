package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

import java.util.List;

final class RapiLambda44 implements Realm.Transaction {
    private final List arg$1;

    private RapiLambda44(List list) {
        this.arg$1 = list;
    }

    public static Realm.Transaction lambdaFactory$(List list) {
        return new RapiLambda44(list);
    }

    @Override
    public void execute(Realm realm) {
        Rapi._lambda$null$13(this.arg$1, realm);
    }
}
