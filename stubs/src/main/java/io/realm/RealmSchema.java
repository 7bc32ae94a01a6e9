/*
 * Stand-in for io.realm.RealmSchema (Realm Java), which cannot run here: the classes of a store,
 * by class name. Only the members the app's migration calls.
 */
package io.realm;

public abstract class RealmSchema {

    public abstract RealmObjectSchema get(String className);
}
