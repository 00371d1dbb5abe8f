// Stands in for io.realm.Realm of Realm Java 1.x (io.realm:realm-android), whose native library cannot load
// on the JVM. One in-memory store is shared by every instance on any thread. Objects with a @PrimaryKey
// replace the stored row with that key; nested objects and lists are also kept in their own class's table;
// committed writes refresh live RealmResults on the Looper of the thread their Realm was obtained on.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm {

    private static final Object LOCK = new Object();

    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private static final List<WeakReference<RealmResults<?>>> LIVE = new ArrayList<>();

    /** Classes written by the running transaction; null when none runs. */
    private static Set<Class<?>> touched;

    final Handler handler;

    private boolean closed;

    private Realm() {
        handler = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The store is in memory: every configuration opens the same one. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Each call makes a new instance here, while Realm keeps one cached, reference-counted
     * instance per thread and configuration and fails when no default configuration was set.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Only a flag is set here, read just by commit() to drop live results; in Realm, using a
     * closed instance, as in where() or a transaction, throws IllegalStateException.
     */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The transaction is committed here even when execute throws, while Realm cancels it, rolling
     * back its writes, and then rethrows the exception.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            touched = new HashSet<>();
            try {
                transaction.execute(this);
            } finally {
                commit();
            }
        }
    }

    /**
     * Realm returns a RealmAsyncTask that can cancel the pending write; this stub returns nothing,
     * so callers cannot cancel it.
     */
    public void executeTransactionAsync(Transaction transaction) {
        new Thread(() -> {
            Realm realm = getDefaultInstance();
            realm.executeTransaction(transaction);
            realm.close();
        }).start();
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            checkInTransaction();
            return (E) copy(object, true, new IdentityHashMap<>());
        }
    }

    /**
     * Realm throws IllegalArgumentException for an unmanaged or deleted object, while this stub
     * copies any object it is given.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return (E) copy(object, false, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        synchronized (LOCK) {
            Map<Object, Object> copies = new IdentityHashMap<>();
            List<E> list = new ArrayList<>();
            for (E object : objects) {
                list.add((E) copy(object, false, copies));
            }
            return list;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void deleteAll() {
        synchronized (LOCK) {
            checkInTransaction();
            for (List<RealmObject> table : TABLES.values()) {
                for (RealmObject object : table) {
                    object.deleted = true;
                }
            }
            touched.addAll(TABLES.keySet());
            TABLES.clear();
        }
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> select(Class<E> clazz, Map<String, Object> equals) {
        synchronized (LOCK) {
            List<E> rows = new ArrayList<>();
            for (RealmObject object : table(clazz)) {
                boolean match = true;
                for (Map.Entry<String, Object> entry : equals.entrySet()) {
                    match &= Objects.equals(read(field(clazz, entry.getKey()), object), entry.getValue());
                }
                if (match) {
                    rows.add((E) object);
                }
            }
            return rows;
        }
    }

    static void register(RealmResults<?> results) {
        synchronized (LOCK) {
            LIVE.add(new WeakReference<>(results));
        }
    }

    /** Deletes a stored object and unlinks it from the objects and lists that point to it. */
    static void delete(RealmObject object) {
        synchronized (LOCK) {
            checkInTransaction();
            // Realm's deleteFromRealm throws IllegalArgumentException for an object it does not
            // manage, while this stub does nothing for one.
            if (!object.isManaged()) {
                return;
            }
            object.deleted = true;
            table(object.getClass()).removeIf(row -> row == object);
            touched.add(object.getClass());
            for (List<RealmObject> table : TABLES.values()) {
                for (RealmObject owner : table) {
                    for (Field field : fields(owner.getClass())) {
                        Object value = read(field, owner);
                        if (value == object) {
                            write(field, owner, null);
                            touched.add(owner.getClass());
                        } else if (value instanceof RealmList && ((RealmList<?>) value).removeIf(item -> item == object)) {
                            touched.add(owner.getClass());
                        }
                    }
                }
            }
        }
    }

    private static void checkInTransaction() {
        if (touched == null || !Thread.holdsLock(LOCK)) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Stores unmanaged objects that were put into stored ones by their setters, then tells the live results
     * of the written classes (of every class when the writes cannot be told apart).
     */
    @SuppressWarnings("unchecked")
    private static void commit() {
        for (List<RealmObject> table : new ArrayList<>(TABLES.values())) {
            for (RealmObject owner : new ArrayList<>(table)) {
                for (Field field : fields(owner.getClass())) {
                    Object value = read(field, owner);
                    if (value instanceof RealmObject && !((RealmObject) value).isManaged()) {
                        write(field, owner, copy(value, true, new IdentityHashMap<>()));
                        touched.add(owner.getClass());
                    } else if (value instanceof RealmList) {
                        List<Object> list = (List<Object>) value;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof RealmObject && !((RealmObject) list.get(i)).isManaged()) {
                                list.set(i, copy(list.get(i), true, new IdentityHashMap<>()));
                                touched.add(owner.getClass());
                            }
                        }
                    }
                }
            }
        }
        Set<Class<?>> classes = touched;
        touched = null;
        for (Iterator<WeakReference<RealmResults<?>>> it = LIVE.iterator(); it.hasNext(); ) {
            RealmResults<?> results = it.next().get();
            if (results == null || results.realm.isClosed()) {
                it.remove();
            } else if (classes.isEmpty() || classes.contains(results.query.clazz)) {
                results.changed();
            }
        }
    }

    /**
     * Copies an object graph into the store (returning the stored objects, replaced in place by primary key)
     * or out of it (returning detached objects). Lists are copied; other values are shared.
     */
    private static Object copy(Object value, boolean toRealm, Map<Object, Object> copies) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copy(item, toRealm, copies));
            }
            return list;
        }
        if (!(value instanceof RealmObject) || toRealm && ((RealmObject) value).isManaged()) {
            return value;
        }
        Object copy = copies.get(value);
        if (copy != null) {
            return copy;
        }
        Class<?> clazz = value.getClass();
        Field key = toRealm ? primaryKey(clazz) : null;
        if (key != null) {
            for (RealmObject row : table(clazz)) {
                if (Objects.equals(read(key, row), read(key, value))) {
                    copy = row;
                    break;
                }
            }
        }
        if (copy == null) {
            copy = newInstance(clazz);
            if (toRealm) {
                ((RealmObject) copy).managed = true;
                table(clazz).add((RealmObject) copy);
            }
        }
        if (toRealm) {
            touched.add(clazz);
        }
        copies.put(value, copy);
        for (Field field : fields(clazz)) {
            write(field, copy, copy(read(field, value), toRealm, copies));
        }
        return copy;
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(clazz, table);
        }
        return table;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
