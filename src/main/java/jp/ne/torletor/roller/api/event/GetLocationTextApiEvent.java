/*
 * Event typed to GetLocationTextResMessage that wraps a location text call and its optional
 * response, and adds a shortcut to the list inside the response body.
 */
package jp.ne.torletor.roller.api.event;

import java.util.List;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.location.GetLocationTextResMessage;
import jp.ne.torletor.roller.api.message.location.LocationTextInfo;

import retrofit2.Call;
import retrofit2.Response;

public class GetLocationTextApiEvent extends ApiCommunicationEvent<GetLocationTextResMessage> {

    public GetLocationTextApiEvent(Call<GetLocationTextResMessage> call) {
        super(call);
    }

    public GetLocationTextApiEvent(Call<GetLocationTextResMessage> call, Response<GetLocationTextResMessage> response) {
        super(call, response);
    }

    /**
     * Only valid on an event built with a successful response: the chain does no null checks, and
     * Retrofit's body() returns null for unsuccessful responses.
     */
    public List<LocationTextInfo> getLocationTextInfos(){
        return getResponse().body().getLocationTextInfoList();
    }
}
