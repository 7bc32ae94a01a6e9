// The interface that Realm's annotation processor generates for the entity jp.ne.torletor.roller.db.entity.MemoImage.
package io.realm;

import jp.ne.torletor.roller.db.entity.Memo;

/**
 * Each entity field has one realmGet$ and one realmSet$ of the same type.
 */
public interface jp_ne_torletor_roller_db_entity_MemoImageRealmProxyInterface {

    byte[] realmGet$imageData();

    void realmSet$imageData(byte[] imageData);

    /**
     * memo links to a Memo object and may be null.
     */
    Memo realmGet$memo();

    void realmSet$memo(Memo memo);

    int realmGet$seqNo();

    void realmSet$seqNo(int seqNo);
}
