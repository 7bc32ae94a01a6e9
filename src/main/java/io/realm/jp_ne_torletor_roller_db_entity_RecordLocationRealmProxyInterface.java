// The interface that Realm's annotation processor generates for the entity jp.ne.torletor.roller.db.entity.RecordLocation.
package io.realm;

import java.util.Date;

/**
 * Declares a realmGet$ and realmSet$ pair for each field of RecordLocation.
 */
public interface jp_ne_torletor_roller_db_entity_RecordLocationRealmProxyInterface {

    /**
     * accuracy, latitude, locationAge and longitude are boxed Double and can be null. id is a
     * primitive long and userId a primitive int.
     */
    Double realmGet$accuracy();

    void realmSet$accuracy(Double accuracy);

    long realmGet$id();

    void realmSet$id(long id);

    Double realmGet$latitude();

    void realmSet$latitude(Double latitude);

    Double realmGet$locationAge();

    void realmSet$locationAge(Double locationAge);

    Double realmGet$longitude();

    void realmSet$longitude(Double longitude);

    Date realmGet$recDate();

    void realmSet$recDate(Date recDate);

    int realmGet$userId();

    void realmSet$userId(int userId);
}
