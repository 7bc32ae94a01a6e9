/*
 * Event that wraps an organization leave call and, optionally, its response. Its body type is
 * OrganizationLeavingResMessage, whose name differs from this class's.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.organization.OrganizationLeavingResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class OrganizationLeaveApiEvent extends ApiCommunicationEvent<OrganizationLeavingResMessage> {

    public OrganizationLeaveApiEvent(Call<OrganizationLeavingResMessage> call) {
        super(call);
    }

    public OrganizationLeaveApiEvent(Call<OrganizationLeavingResMessage> call, Response<OrganizationLeavingResMessage> response) {
        super(call, response);
    }

}
