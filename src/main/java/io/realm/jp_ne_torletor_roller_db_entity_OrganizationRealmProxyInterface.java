// The interface that Realm's annotation processor generates for the entity jp.ne.torletor.roller.db.entity.Organization.
package io.realm;

/**
 * Declares a realmGet$ and realmSet$ pair for each field of Organization.
 */
public interface jp_ne_torletor_roller_db_entity_OrganizationRealmProxyInterface {

    String realmGet$approvalState();

    void realmSet$approvalState(String approvalState);

    String realmGet$detail();

    void realmSet$detail(String detail);

    /**
     * The image is raw bytes; the getter returns the array itself.
     */
    byte[] realmGet$imageData();

    void realmSet$imageData(byte[] imageData);

    boolean realmGet$isPublic();

    void realmSet$isPublic(boolean isPublic);

    /**
     * Primitive int, so an unset id reads 0, unlike the String fields, which read null.
     */
    int realmGet$organizationId();

    void realmSet$organizationId(int organizationId);

    String realmGet$organizationName();

    void realmSet$organizationName(String organizationName);

    String realmGet$userName();

    void realmSet$userName(String userName);
}
