/*
 * Event typed to GetMemoListResMessage that wraps a memo list Retrofit call and, optionally, the
 * response it produced, handing both to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.memo.GetMemoListResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetMemoListApiEvent  extends ApiCommunicationEvent<GetMemoListResMessage> {

    public GetMemoListApiEvent(Call<GetMemoListResMessage> call) {
        super(call);
    }

    public GetMemoListApiEvent(Call<GetMemoListResMessage> call, Response<GetMemoListResMessage> response) {
        super(call, response);
    }

}
