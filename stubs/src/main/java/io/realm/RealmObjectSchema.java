/*
 * Stand-in for io.realm.RealmObjectSchema (Realm Java), which cannot run here: the stored fields
 * of one class of a store. Only the members the app calls.
 */
package io.realm;

public class RealmObjectSchema {

    private final MemoryStore store;
    private final Class<?> type;

    RealmObjectSchema(MemoryStore store, Class<?> type) {
        this.store = store;
        this.type = type;
    }

    public boolean hasField(String fieldName) {
        return store.locked(() -> {
            for (java.lang.reflect.Field f : store.info(type).fields) {
                if (f.getName().equals(fieldName)) return true;
            }
            return false;
        });
    }

    /** Stops storing the field; it is no longer copied or queried. */
    public RealmObjectSchema removeField(String fieldName) {
        store.removeField(type, fieldName);
        return this;
    }
}
