/*
 * Event typed to OrganizationSearchResMessage that wraps an organization search call and its
 * optional response, and adds a shortcut to the single organization in the body.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.organization.OrganizationInfo;
import jp.ne.torletor.roller.api.message.organization.OrganizationSearchResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class OrganizationSearchApiEvent extends ApiCommunicationEvent<OrganizationSearchResMessage> {

    public OrganizationSearchApiEvent(Call<OrganizationSearchResMessage> call) {
        super(call);
    }

    public OrganizationSearchApiEvent(Call<OrganizationSearchResMessage> call, Response<OrganizationSearchResMessage> response) {
        super(call, response);
    }

    /**
     * Returns one OrganizationInfo rather than a list. It reads through getResponse().body()
     * unchecked, so it needs an event built with a successful response.
     */
    public OrganizationInfo getOrganizationInfo(){ return this.getResponse().body().getOrganization();}
}
