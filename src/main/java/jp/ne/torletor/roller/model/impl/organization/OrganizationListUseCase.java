/*
 * Issues organization API calls for listing public organizations, searching by code and joining,
 * each authenticated with the current user account. Results come back only as published events
 * built by EventPublishCallback; none of these requests writes local data. Saving a joined
 * organization is a separate call that takes the join response, so the caller decides when to
 * persist it.
 */
package jp.ne.torletor.roller.model.impl.organization;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.GetOrganizationPublicListApiEvent;
import jp.ne.torletor.roller.api.event.OrganizationJoinApiEvent;
import jp.ne.torletor.roller.api.event.OrganizationSearchApiEvent;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationPublicListReqMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinReqMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinResMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationSearchReqMessage;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationListUseCase;
import jp.ne.torletor.roller.service.impl.OrganizationService;

public class OrganizationListUseCase extends BaseUseCase implements IOrganizationListUseCase {

    @Inject
    RollerApiService apiService;

    /**
     * Injected as the concrete OrganizationService class rather than an interface, so the bound
     * type must be that class.
     */
    @Inject
    OrganizationService sOrganization;

    @Inject
    public OrganizationListUseCase() {}

    /**
     * The request carries only the auth info; the list arrives as a
     * GetOrganizationPublicListApiEvent.
     */
    @Override
    public void fetchPublicOrganizations() {
        UserAccount userAccount = getUserAccount();
        GetOrganizationPublicListReqMessage message = new GetOrganizationPublicListReqMessage();
        message.setAuthInfo(userAccount);
        apiService.getPublicOrganizations(message).enqueue(new EventPublishCallback<>(call -> new GetOrganizationPublicListApiEvent(call)));
    }

    /**
     * The code is passed as given; null or empty codes are not checked here, and the result
     * arrives as an OrganizationSearchApiEvent.
     */
    @Override
    public void fetchOrganization(String orgCode) {
        UserAccount userAccount = getUserAccount();
        OrganizationSearchReqMessage message = new OrganizationSearchReqMessage();
        message.setAuthInfo(userAccount);
        message.setOrgCd(orgCode);
        apiService.getOrganization(message).enqueue(new EventPublishCallback<>(call -> new OrganizationSearchApiEvent(call)));
    }

    /**
     * Sends the user name together with the organization id; success is reported only as an
     * OrganizationJoinApiEvent and nothing is saved until saveJoinedOrganization is called.
     */
    @Override
    public void requestJoinOrganization(int organizationId, String userName) {
        UserAccount userAccount = getUserAccount();
        OrganizationJoinReqMessage message = new OrganizationJoinReqMessage();
        message.setAuthInfo(userAccount);
        message.setUserName(userName);
        message.setOrgId(organizationId);
        apiService.joinOrganization(message).enqueue(new EventPublishCallback<>(call -> new OrganizationJoinApiEvent(call)));
    }

    /**
     * Converts the join response with Organization.fromResMessage and stores it, typically after a
     * successful OrganizationJoinApiEvent.
     */
    @Override
    public void saveJoinedOrganization(OrganizationJoinResMessage message) {
        Organization organization = Organization.fromResMessage(message);
        sOrganization.saveOrganization(organization);
    }
}
