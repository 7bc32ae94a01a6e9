/*
 * Stand-in for io.realm.RealmMigration (Realm Java), which cannot run here: the schema upgrade
 * callback a configuration can name.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
