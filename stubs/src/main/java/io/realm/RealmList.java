/*
 * Stand-in for io.realm.RealmList (Realm Java), which cannot run here. A plain list; when it is a
 * field of a managed object, the in-memory store (MemoryStore) copies unmanaged elements in at
 * commit, as Realm does when they are added. Only the members the app calls.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
