/*
 * Declares organization operations: fetching the user's organizations with a boolean result,
 * reading one by id or all, and saving or removing one.
 */
package jp.ne.torletor.roller.service.interfaces;

import java.util.List;

import jp.ne.torletor.roller.db.entity.Organization;

public interface IOrganizationService {

    boolean fetchUserOrganizations();

    Organization getOrganization(int organizationId);

    List<Organization> getOrganizations();

    void removeOrganization(int organizationId);

    void saveOrganization(Organization organization);
}
