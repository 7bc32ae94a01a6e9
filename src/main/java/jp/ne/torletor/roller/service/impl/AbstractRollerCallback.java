/*
 * Retrofit reports each call's outcome to one of two methods here, and both get an event from the
 * call through eventFactory. onResponse attaches the response and hands the call to the subclass
 * only when the communication and authentication checks both pass. onFailure attaches the
 * throwable and always pushes the event.
 */
package jp.ne.torletor.roller.service.impl;

import com.annimon.stream.function.Function;
import com.orhanobut.logger.Logger;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.base.BaseResMessage;

import lombok.val;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful, authenticated response to onSuccess. Any other outcome (transport failure,
 * non-2xx status, rejected auth token) is turned into the factory's event and published instead.
 */
public abstract class AbstractRollerCallback<T extends BaseResMessage> implements Callback<T> {

    /**
     * Called once in each callback method to get the event that judges and reports that outcome.
     */
    private final Function<Call<T>, ApiCommunicationEvent<T>> eventFactory;

    public AbstractRollerCallback(Function<Call<T>, ApiCommunicationEvent<T>> eventFactory) {
        this.eventFactory = eventFactory;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Logger.d(response.toString());

        val event = eventFactory.apply(call);
        // The checks below are made on the event, so the response must be attached before them.
        event.setResponse(response);

        if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
            onSuccess(call, response);
        } else {
            event.pushToDefault();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        Logger.e(throwable, "Failed API call");

        val event = eventFactory.apply(call);
        event.setError(throwable);

        event.pushToDefault();
    }

    /**
     * Runs only after both checks pass, so a subclass never handles a failed status or a rejected
     * token.
     */
    protected abstract void onSuccess(Call<T> call, Response<T> response);
}
