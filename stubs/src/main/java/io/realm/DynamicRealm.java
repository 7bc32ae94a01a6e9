/*
 * Stand-in for io.realm.DynamicRealm (Realm Java), which cannot run here: the untyped view of a
 * store that a RealmMigration works on. Nothing registers a migration, so no store hands one out;
 * only the members the app's migration calls.
 */
package io.realm;

public abstract class DynamicRealm {

    public abstract RealmSchema getSchema();
}
