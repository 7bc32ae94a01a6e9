/*
 * Event typed to OrganizationJoinResMessage that wraps an organization join Retrofit call and,
 * optionally, the response it produced, handing both to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class OrganizationJoinApiEvent extends ApiCommunicationEvent<OrganizationJoinResMessage> {

    public OrganizationJoinApiEvent(Call<OrganizationJoinResMessage> call) {
        super(call);
    }

    public OrganizationJoinApiEvent(Call<OrganizationJoinResMessage> call, Response<OrganizationJoinResMessage> response) {
        super(call, response);
    }

}
