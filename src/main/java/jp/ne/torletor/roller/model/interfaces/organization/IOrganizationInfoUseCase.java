/*
 * Declares one operation that leaves the organization with the given numeric id.
 */
package jp.ne.torletor.roller.model.interfaces.organization;

public interface IOrganizationInfoUseCase {

  void leaveOrganization(int organizationId);
}
