// The interface that Realm's annotation processor generates for the entity jp.ne.torletor.roller.db.entity.Memo.
package io.realm;

import java.util.Date;

/**
 * Declares a realmGet$ and realmSet$ pair for each field of Memo.
 */
public interface jp_ne_torletor_roller_db_entity_MemoRealmProxyInterface {

    boolean realmGet$isImage();

    void realmSet$isImage(boolean isImage);

    String realmGet$message();

    void realmSet$message(String message);

    Date realmGet$postedDate();

    void realmSet$postedDate(Date postedDate);

    /**
     * Latitude and longitude are boxed Double and may be null. seqNo and isImage are primitives
     * and read 0 or false when unset.
     */
    Double realmGet$postedLatitude();

    void realmSet$postedLatitude(Double postedLatitude);

    Double realmGet$postedLongitude();

    void realmSet$postedLongitude(Double postedLongitude);

    int realmGet$seqNo();

    void realmSet$seqNo(int seqNo);
}
