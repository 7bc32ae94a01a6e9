/*
 * Event typed to GetMemberLocationResMessage that wraps a member location call and its optional
 * response, and carries a public completion flag.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetMemberLocationApiEvent  extends ApiCommunicationEvent<GetMemberLocationResMessage> {

    /**
     * Public and false at construction; only code outside this class can set it to true, so every
     * page-completion signal comes from whoever fills it in.
     */
    public boolean isCompleteFetchedAllPage = false;
    public GetMemberLocationApiEvent(Call<GetMemberLocationResMessage> call) {
        super(call);
    }

    public GetMemberLocationApiEvent(Call<GetMemberLocationResMessage> call, Response<GetMemberLocationResMessage> response) {
        super(call, response);
    }
}
