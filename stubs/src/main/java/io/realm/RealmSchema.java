/*
 * Stand-in for io.realm.RealmSchema (Realm Java), which cannot run here: the classes of a store,
 * by class name. Only the members the app calls.
 */
package io.realm;

public class RealmSchema {

    private final MemoryStore store;

    RealmSchema(MemoryStore store) {
        this.store = store;
    }

    /** The schema of the class with this simple name, or null if the store has no such class. */
    public RealmObjectSchema get(String className) {
        Class<?> type = store.knownClass(className);
        return type == null ? null : new RealmObjectSchema(store, type);
    }
}
