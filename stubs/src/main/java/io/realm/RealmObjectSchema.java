/*
 * Stand-in for io.realm.RealmObjectSchema (Realm Java), which cannot run here: the stored fields
 * of one class of a store. Only the members the app's migration calls.
 */
package io.realm;

public abstract class RealmObjectSchema {

    public abstract boolean hasField(String fieldName);

    public abstract RealmObjectSchema removeField(String fieldName);
}
