package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

final class RapiLambda42 implements Realm.Transaction {
    private final String arg$1;

    private RapiLambda42(String str) {
        this.arg$1 = str;
    }

    public static Realm.Transaction lambdaFactory$(String str) {
        return new RapiLambda42(str);
    }

    @Override
    public void execute(Realm realm) {
        Rapi._lambda$null$30(this.arg$1, realm);
    }
}
