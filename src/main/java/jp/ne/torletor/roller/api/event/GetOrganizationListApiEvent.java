/*
 * Event typed to GetOrganizationListResMessage that wraps an organization list Retrofit call and,
 * optionally, its response. Both constructors only forward their arguments to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationListResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetOrganizationListApiEvent extends ApiCommunicationEvent<GetOrganizationListResMessage> {

    public GetOrganizationListApiEvent(Call<GetOrganizationListResMessage> call) {
        super(call);
    }

    public GetOrganizationListApiEvent(Call<GetOrganizationListResMessage> call, Response<GetOrganizationListResMessage> response) {
        super(call, response);
    }

}
