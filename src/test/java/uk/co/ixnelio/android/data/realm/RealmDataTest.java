/*
 * Checks RealmData's queries and observables over the default Realm, which is emptied before each
 * test. Some writes are made on a separate thread with a realm of its own, as Rapi makes them.
 * Those writes must reach subscribers on the main looper once it idles. Test models are parsed
 * from lenient JSON with Gson. Subscriptions that must keep emitting are held in a
 * CompositeSubscription until tearDown, which ends them before closing the realm.
 */
package uk.co.ixnelio.android.data.realm;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.subscriptions.CompositeSubscription;

import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealmDataTest {

    private Realm realm;
    /** Holds the subscriptions a test writes to, as the presenters do: the stand-in keeps live results only while they are reachable. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        // Earlier tests' rows would otherwise leak into sizes and emissions.
        realm.executeTransaction(r -> r.deleteAll());
    }

    @After
    public void tearDown() {
        subscriptions.unsubscribe();
        realm.close();
    }

    @Test
    public void statusObservableEmitsOnMainThreadAfterEachWrite() throws Exception {
        List<Status> statuses = new ArrayList<>();
        List<Looper> loopers = new ArrayList<>();
        subscriptions.add(RealmData.get(realm).getUserStatusObservable("u1")
                .subscribe(status -> {
                    statuses.add(status);
                    loopers.add(Looper.myLooper());
                }));
        // No status row exists yet, so subscribing emits nothing.
        assertTrue(statuses.isEmpty());

        // An Idle status with shipments must read as ready for pickup. The ids query must then
        // return s1 alone.
        writeAsRapiDoes(r -> r.insertOrUpdate(json("{userId:'u1', status:'Idle', shipments:[{id:'s1'}]}", Status.class)));
        assertEquals(1, statuses.size());
        assertTrue(statuses.get(0).isPickupReady());
        assertEquals("[{\"id\":\"s1\"}]", new Gson().toJson(RealmData.get(realm).getShipmentsReadyForPickupIds("u1")));

        // Replacing the row with a Summoned status whose pickup holds s1 gives a second emission.
        // After that, the pickup and its shipment are found in the cache.
        writeAsRapiDoes(r -> r.insertOrUpdate(json("{userId:'u1', status:'Summoned', pickup:{id:'p1', shipments:[{id:'s1'}]}}", Status.class)));
        assertEquals(2, statuses.size());
        assertTrue(statuses.get(1).isSummoned());
        assertTrue(RealmData.get(realm).hasCachedPickup("p1"));
        assertEquals(1, RealmData.get(realm).getShipment("s1").size());
        // Both writes ran on another thread, yet each emission must arrive on the main looper.
        assertEquals(Looper.getMainLooper(), loopers.get(0));
        assertEquals(Looper.getMainLooper(), loopers.get(1));
    }

    @Test
    public void missingRowsEmitNothingOrTheDefault() {
        RealmData data = RealmData.get(realm);
        List<User> users = new ArrayList<>();
        List<PaymentStatus> payments = new ArrayList<>();
        // Not added to subscriptions because a missing user must emit nothing.
        data.getUserObservable("u1").subscribe(users::add);
        subscriptions.add(data.getPaymentStatusObservable("u1").subscribe(payments::add));

        assertTrue(users.isEmpty());
        // Unlike the user stream, the payment stream emits a default that is not available when no
        // row exists.
        assertFalse(payments.get(0).isAvailable());
        assertFalse(data.hasCachedPickup("p1"));
        // A null id gives an empty result.
        assertEquals(0, data.getCustomsItem(null).size());
        assertTrue(data.getShipmentsReadyForPickupIds("u1").isEmpty());

        realm.executeTransaction(r -> r.insertOrUpdate(json("{userId:'u1', status:'PaymentMethodAvailable'}", PaymentStatus.class)));
        shadowOf(Looper.getMainLooper()).idle();
        realm.executeTransaction(r -> r.where(PaymentStatus.class).equalTo("userId", "u1").findAll().deleteAllFromRealm());
        shadowOf(Looper.getMainLooper()).idle();
        // Three emissions in order: the default, the inserted available row, then the default
        // again after the delete.
        assertEquals(3, payments.size());
        assertTrue(payments.get(1).isAvailable());
        assertFalse(payments.get(2).isAvailable());
    }

    @Test
    public void savedObjectsReplaceTheRowWithTheirPrimaryKey() {
        RealmData data = RealmData.get(realm);
        // Saving twice with primary key s1 must leave one row with the later cost 7.0 and the
        // later recipient name, Bob.
        Shipment shipment = json("{id:'s1', shippingCost:5.0, recipient:{id:'r1', name:'Ann'}}", Shipment.class);
        data.saveShipment(shipment);
        data.saveShipment(json("{id:'s1', shippingCost:7.0, recipient:{id:'r1', name:'Bob'}}", Shipment.class));

        RealmResults<Shipment> rows = data.getShipment("s1");
        assertEquals(1, rows.size());
        assertEquals(7.0, rows.get(0).getShippingCost(), 0);
        // Changing a detached copy and the original model must leave the stored recipient reading
        // Bob.
        realm.copyFromRealm(rows.get(0)).getRecipient().setName("Changed");
        shipment.getRecipient().setName("Changed");
        List<Recipient> recipients = new ArrayList<>();
        data.getRecipientObservable("r1").subscribe(recipients::add);
        assertEquals("Bob", recipients.get(0).getName());
        // Recipient r1, nested in both saves, is stored once.
        assertEquals(1, realm.where(Recipient.class).findAll().size());
    }

    @Test
    public void countriesAreCachedOnceSyncedAndShownWhenTheyArrive() throws Exception {
        List<Integer> sizes = new ArrayList<>();
        // The countries list emits its size when subscribed and again after each write.
        subscriptions.add(RealmData.get(realm).getCountries().asObservable().subscribe(countries -> sizes.add(countries.size())));
        assertFalse(RealmData.get(realm).hasCachedCountries());

        List<Country> countries = new Gson().fromJson("[{id:'253', name:'United Kingdom'}, {id:'1', name:'France'}]",
                new TypeToken<List<Country>>() {}.getType());
        writeAsRapiDoes(r -> r.insertOrUpdate(countries));
        writeAsRapiDoes(r -> r.insertOrUpdate(countries));

        assertTrue(RealmData.get(realm).hasCachedCountries());
        // 0 from the empty start and 2 after the first write; the second write of the same rows
        // still emits, giving a second 2.
        assertEquals("[0, 2, 2]", sizes.toString());
    }

    /** Writes from another thread with a realm of its own, as Rapi does, then lets the main looper run. */
    private static void writeAsRapiDoes(Realm.Transaction transaction) throws InterruptedException {
        Thread thread = new Thread(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(transaction);
            realm.close();
        });
        thread.start();
        thread.join();
        // join waits for the other thread's commit. Idling then delivers the change notifications
        // to listeners on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
