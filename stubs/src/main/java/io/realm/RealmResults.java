/*
 * Stand-in for io.realm.RealmResults (Realm Java), which cannot run here. The managed objects a
 * query found, in query order. Only the members the app calls.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public Realm getRealm() {
        return realm;
    }

    /** Deletes every object of these results from the store; inside a write transaction only. */
    public boolean deleteAllFromRealm() {
        realm.store.checkWrite();
        if (rows.isEmpty()) {
            return false;
        }
        realm.store.delete(rows);
        rows.clear();
        return true;
    }
}
