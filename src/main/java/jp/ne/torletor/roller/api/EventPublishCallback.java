/*
 * Turns each Retrofit outcome of a call into an ApiCommunicationEvent and publishes it: the
 * factory builds the event from the call, the response or throwable is attached, then
 * onBeforePublish, publish and onAfterPublish run in that order.
 */
package jp.ne.torletor.roller.api;

import com.annimon.stream.function.Function;
import com.orhanobut.logger.Logger;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

import lombok.val;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventPublishCallback<T extends BaseResMessage> implements Callback<T> {

    private final Function<Call<T>, ApiCommunicationEvent<T>> eventFactory;

    public EventPublishCallback(Function<Call<T>, ApiCommunicationEvent<T>> eventFactory) {
        this.eventFactory = eventFactory;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Logger.d(response.toString());

        // The factory is applied once per callback, so each outcome gets its own event.
        val event = eventFactory.apply(call);
        event.setResponse(response);

        onBeforePublish(event);
        publish(event);
        onAfterPublish(event);
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        Logger.e(throwable, "Failed API call");

        val event = eventFactory.apply(call);
        event.setError(throwable);

        onBeforePublish(event);
        publish(event);
        onAfterPublish(event);
    }

    /**
     * Posts to the application's default bus; subclasses can override this method or the two empty
     * hooks to send the event elsewhere or act around publishing.
     */
    protected void publish(ApiCommunicationEvent<T> apiCommunicationEvent) {
        apiCommunicationEvent.pushToDefault();
    }

    protected void onAfterPublish(ApiCommunicationEvent<T> apiCommunicationEvent) {

    }

    protected void onBeforePublish(ApiCommunicationEvent<T> apiCommunicationEvent) {

    }
}
