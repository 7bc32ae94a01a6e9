/*
 * Stand-in for io.realm.RealmObject (Realm Java), which cannot run here. The base class of the
 * app's entities: an object handed out by the in-memory store (MemoryStore) is managed, i.e. it is
 * the stored row itself. Only the members the app calls.
 */
package io.realm;

import java.util.Collections;

public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged. */
    transient MemoryStore realm$store;
    /** Set once the object has been deleted from its store. */
    transient boolean realm$removed;

    /** Deletes this object from its store; inside a write transaction only. */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$removed) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realm$store.delete(Collections.singletonList(this));
    }

    /** The Realm this object belongs to, or null for an unmanaged object. */
    public Realm getRealm() {
        if (realm$store == null) {
            return null;
        }
        if (realm$removed) {
            throw new IllegalStateException("the object is already deleted.");
        }
        // Realm returns the object's own instance; this stub makes a new handle.
        return new Realm(realm$store);
    }
}
