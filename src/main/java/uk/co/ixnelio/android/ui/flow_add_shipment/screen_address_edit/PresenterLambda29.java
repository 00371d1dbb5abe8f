package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address_edit;

import io.realm.Realm;

import uk.co.ixnelio.android.data.api.model.Recipient;

final class PresenterLambda29 implements Realm.Transaction {

    private final Recipient recipient;

    PresenterLambda29(final Recipient recipient) {
        this.recipient = recipient;
    }

    @Override
    public void execute(final Realm realm) {

            realm.insertOrUpdate(recipient);

    }
}
