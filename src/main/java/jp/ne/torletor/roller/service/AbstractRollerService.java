/*
 * Base class for services that gives subclasses the Realm instance from DataStore, typed Realm
 * queries and an injected API client. Its detach helpers copy managed Realm results or objects out
 * of Realm so callers get plain copies. A null object detaches to null.
 */
package jp.ne.torletor.roller.service;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.db.DataStore;

public abstract class AbstractRollerService {

  protected Realm getDataStore() {
    return DataStore.get();
  }

  protected <T extends RealmObject> RealmQuery<T> getQuery(Class<T> entityClass) {
    return getDataStore().where(entityClass);
  }

  @Inject RollerApiService apiService;

  protected RollerApiService getApiService() {
    return this.apiService;
  }

  protected <T extends RealmObject> List<T> detach(RealmResults<T> results) {
    return results.getRealm().copyFromRealm(results);
  }

  protected <T extends RealmObject> T detach(T object) {
    if (object == null) return null;
    return object.getRealm().copyFromRealm(object);
  }
}
