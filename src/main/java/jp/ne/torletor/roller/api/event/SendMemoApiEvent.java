/*
 * Event typed to SendMemoResMessage that wraps a memo send call and its optional response. It also
 * carries an image attached to the request, which the caller sets after construction.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.memo.MemoImage;
import jp.ne.torletor.roller.api.message.memo.SendMemoResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class SendMemoApiEvent extends ApiCommunicationEvent<SendMemoResMessage> {

    /**
     * Null until setReqImage is called; neither constructor sets it, so a null here also means no
     * image was attached.
     */
    private MemoImage reqImage;

    public SendMemoApiEvent(Call<SendMemoResMessage> call) {
        super(call);
    }

    public SendMemoApiEvent(Call<SendMemoResMessage> call, Response<SendMemoResMessage> response) {
        super(call, response);
    }

    public MemoImage getReqImage() {
        return reqImage;
    }

    public void setReqImage(MemoImage reqImage) {
        this.reqImage = reqImage;
    }
}
