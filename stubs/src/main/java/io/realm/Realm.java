/*
 * Stand-in for io.realm.Realm (Realm Java), whose native library cannot run here.
 * An instance is a handle on the in-memory store of its configuration (MemoryStore); every handle
 * on one configuration sees the same objects, from any thread. Only the members the app calls.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static RealmConfiguration defaultConfiguration;

    final MemoryStore store;

    Realm(MemoryStore store) {
        this.store = store;
    }

    /** Work done inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Readies the library; the in-memory store needs nothing. */
    public static void init(Context context) {
    }

    /**
     * Required before getDefaultInstance: unlike Realm, whose init sets a default configuration,
     * init in this stub sets none.
     */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Realm reuses one thread-confined, reference-counted instance per thread; this stub
        // returns a new, shared handle on every call.
        return new Realm(MemoryStore.of(configuration));
    }

    /** Deletes every object stored under the configuration. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        MemoryStore.of(configuration).clear();
        return true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction holding the store's write lock; if it throws, every change it made is
     * undone and the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.begin();
        try {
            transaction.execute(this);
            store.commit();
        } catch (RuntimeException | Error e) {
            store.rollback();
            throw e;
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        store.checkWrite();
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkWrite();
        store.checkPrimaryKey(object.getClass());
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    private <E extends RealmObject> List<E> copyAll(Iterable<E> objects, boolean update) {
        store.checkWrite();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            if (update) store.checkPrimaryKey(object.getClass());
            managed.add(store.copyIn(object, update, done));
        }
        return managed;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkCopyable(object);
        return store.locked(() -> store.copyOut(object, new IdentityHashMap<>()));
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        return store.locked(() -> {
            Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
            List<E> copies = new ArrayList<>();
            for (E object : objects) {
                checkCopyable(object);
                copies.add(store.copyOut(object, done));
            }
            return copies;
        });
    }

    private void checkCopyable(RealmObject object) {
        if (object == null || object.realm$store != store || object.realm$removed) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void deleteAll() {
        store.deleteAll();
    }
}
