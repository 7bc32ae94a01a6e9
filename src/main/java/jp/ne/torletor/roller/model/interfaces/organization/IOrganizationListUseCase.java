/*
 * Declares the organization list operations: fetch public organizations or search them by keyword,
 * request to join one by id and user name, and save the join response.
 */
package jp.ne.torletor.roller.model.interfaces.organization;

import jp.ne.torletor.roller.api.message.organization.OrganizationJoinResMessage;

public interface IOrganizationListUseCase {

  void fetchPublicOrganizations();

  void fetchOrganization(String keyword);

  void requestJoinOrganization(int organizationId, String userName);

  void saveJoinedOrganization(OrganizationJoinResMessage response);
}
