// The interface that Realm's annotation processor generates for the entity jp.ne.torletor.roller.db.entity.UserAccount.
package io.realm;

import java.util.Date;

import jp.ne.torletor.roller.db.entity.Organization;

/**
 * Declares a realmGet$ and realmSet$ pair for each field of UserAccount.
 */
public interface jp_ne_torletor_roller_db_entity_UserAccountRealmProxyInterface {

    /**
     * The filter and interval settings are boxed Integer, so null stands for "not set" rather than
     * 0.
     */
    Integer realmGet$accuracyFilter();

    void realmSet$accuracyFilter(Integer accuracyFilter);

    String realmGet$authToken();

    void realmSet$authToken(String authToken);

    Integer realmGet$chatUpdateInterval();

    void realmSet$chatUpdateInterval(Integer chatUpdateInterval);

    String realmGet$color();

    void realmSet$color(String color);

    String realmGet$deviceToken();

    void realmSet$deviceToken(String deviceToken);

    Integer realmGet$distanceFilter();

    void realmSet$distanceFilter(Integer distanceFilter);

    /**
     * Primitive boolean, so it reads false when never set.
     */
    boolean realmGet$isEnabledGPS();

    void realmSet$isEnabledGPS(boolean isEnabledGPS);

    Integer realmGet$locusUpdateInterval();

    void realmSet$locusUpdateInterval(Integer locusUpdateInterval);

    String realmGet$mailAddress();

    void realmSet$mailAddress(String mailAddress);

    /**
     * A RealmList linking this account to any number of Organization objects.
     */
    RealmList<Organization> realmGet$organizations();

    void realmSet$organizations(RealmList<Organization> organizations);

    Date realmGet$registerDate();

    void realmSet$registerDate(Date registerDate);

    Integer realmGet$timeFilter();

    void realmSet$timeFilter(Integer timeFilter);

    /**
     * Primitive int; an unset user id reads 0.
     */
    int realmGet$userId();

    void realmSet$userId(int userId);

    String realmGet$userName();

    void realmSet$userName(String userName);
}
