/*
 * Adapts Retrofit's two callbacks into a single onAction call: each builds an event through
 * newEvent, attaches the response or the throwable, and passes the event on, so subclasses handle
 * success and failure in one place.
 */
package jp.ne.torletor.roller.api;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

import lombok.val;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RollerApiCallback<T extends BaseResMessage> implements Callback<T> {

    /**
     * Subclasses can override this to supply their own event type; the empty body is needed
     * because the event class is abstract.
     */
    protected ApiCommunicationEvent<T> newEvent(Call<T> call) {
        return new ApiCommunicationEvent<T>(call) {};
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {

        val event = newEvent(call);
        event.setResponse(response);

        onAction(event);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {

        val event = newEvent(call);
        event.setError(throwable);

        onAction(event);
    }

    protected abstract void onAction(ApiCommunicationEvent<T> response);
}
