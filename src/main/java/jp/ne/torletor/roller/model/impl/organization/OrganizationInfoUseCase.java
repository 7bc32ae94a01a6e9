/*
 * Leaves an organization: any recorded locations are sent first, then a leave request goes to the
 * server. When the server accepts it, the organization is removed from local storage before the
 * result event is published.
 */
package jp.ne.torletor.roller.model.impl.organization;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.OrganizationLeaveApiEvent;
import jp.ne.torletor.roller.api.message.organization.OrganizationLeavingReqMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationLeavingResMessage;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationInfoUseCase;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public class OrganizationInfoUseCase extends BaseUseCase implements IOrganizationInfoUseCase {

    @Inject
    RollerApiService apiService;

    @Inject
    IOrganizationService sOrganization;

    @Inject
    ILocationService sLocation;

    @Inject
    public OrganizationInfoUseCase() {}

    @Override
    public void leaveOrganization(int organizationId) {
        // 記録した位置情報を送信
        sLocation.sendRecordLocations();

        // The leave request is built only after the recorded-location send has been started, so
        // those locations go out while the user is still a member.
        OrganizationLeavingReqMessage message = new OrganizationLeavingReqMessage();
        message.setAuthInfo(getUserAccount());
        message.setOrgId(organizationId);
        apiService.leaveOrganization(message).enqueue(new EventPublishCallback<OrganizationLeavingResMessage>(call -> new OrganizationLeaveApiEvent(call)) {
            @Override
            protected void onBeforePublish(ApiCommunicationEvent event) {
                // Local removal happens before super.onBeforePublish, so listeners of the
                // published event already see the organization gone; a failed or unauthenticated
                // response leaves local data untouched.
                if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                    sOrganization.removeOrganization(organizationId);
                }
                super.onBeforePublish(event);
            }
        });
    }
}
