/*
 * Event typed to GetChatMessageImagesResMessage that wraps an image download call and its optional
 * response. It also carries an event id, which the caller must set separately.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadImageApiEvent extends ApiCommunicationEvent<GetChatMessageImagesResMessage> {

    /**
     * Package-private and 0 until setEventId runs, so a 0 from getEventId cannot be told apart
     * from an id that was never set.
     */
    int eventId;

    public DownloadImageApiEvent(Call<GetChatMessageImagesResMessage> call) {
        super(call);
    }

    public DownloadImageApiEvent(Call<GetChatMessageImagesResMessage> call, Response<GetChatMessageImagesResMessage> response) {
        super(call, response);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
