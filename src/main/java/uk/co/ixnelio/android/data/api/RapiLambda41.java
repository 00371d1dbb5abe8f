package uk.co.ixnelio.android.data.api;

import io.realm.Realm;

import uk.co.ixnelio.android.data.api.model.User;

final class RapiLambda41 implements Realm.Transaction {
    private final User arg$1;

    private RapiLambda41(User user) {
        this.arg$1 = user;
    }

    public static Realm.Transaction lambdaFactory$(User user) {
        return new RapiLambda41(user);
    }

    @Override
    public void execute(Realm realm) {
        Rapi._lambda$null$40(this.arg$1, realm);
    }
}
