/*
 * Stand-in for io.realm.DynamicRealm (Realm Java), which cannot run here: the untyped view of a
 * store that a RealmMigration works on. Only the members the app calls.
 */
package io.realm;

public class DynamicRealm {

    private final MemoryStore store;

    DynamicRealm(MemoryStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
