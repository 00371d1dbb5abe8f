// Stands in for io.realm.RealmResults of Realm Java 1.x (see Realm.java): a live list that re-runs its
// query on its Realm's Looper after each committed write touching its class, and tells its observers.
package io.realm;

import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;

    final RealmQuery<E> query;

    private List<E> rows;

    private final List<Subscriber<? super RealmResults<E>>> subscribers = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.rows = query.run();
        if (realm.handler != null) {
            Realm.register(this);
        }
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(subscriber -> {
            subscribers.add(subscriber);
            subscriber.add(Subscriptions.create(() -> subscribers.remove(subscriber)));
            subscriber.onNext(this);
        });
    }

    public boolean deleteAllFromRealm() {
        for (E row : rows) {
            Realm.delete((RealmObject) row);
        }
        rows = new ArrayList<>();
        // Returns true even when nothing was deleted, whereas real Realm returns false for empty
        // results.
        return true;
    }

    void changed() {
        if (realm.handler.getLooper() == Looper.myLooper()) {
            rows = query.run();
        }
        realm.handler.post(() -> {
            if (realm.isClosed()) {
                return;
            }
            rows = query.run();
            for (Subscriber<? super RealmResults<E>> subscriber : subscribers) {
                subscriber.onNext(this);
            }
        });
    }
}
