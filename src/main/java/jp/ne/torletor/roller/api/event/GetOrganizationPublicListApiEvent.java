/*
 * Event typed to GetOrganizationPublicListResMessage that wraps a public organization list call
 * and its optional response, and adds a shortcut to the organizations in the body.
 */
package jp.ne.torletor.roller.api.event;

import java.util.List;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationPublicListResMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationInfo;

import retrofit2.Call;
import retrofit2.Response;

public class GetOrganizationPublicListApiEvent extends ApiCommunicationEvent<GetOrganizationPublicListResMessage> {

    public GetOrganizationPublicListApiEvent(Call<GetOrganizationPublicListResMessage> call) {
        super(call);
    }

    public GetOrganizationPublicListApiEvent(Call<GetOrganizationPublicListResMessage> call, Response<GetOrganizationPublicListResMessage> response) {
        super(call, response);
    }

    /**
     * Reads straight through getResponse().body() without null checks, so it needs an event built
     * with a successful response; Retrofit's body() is null for unsuccessful responses.
     */
    public List<OrganizationInfo> getOrganizationInfos() { return getResponse().body().getOrganizations(); }
}
