/*
 * Wraps one Retrofit call together with either its response or its failure, and classifies the
 * outcome for subscribers. Callbacks build an event, attach the response or throwable, and post it
 * on an EventBus. Receivers then call isValidApiEvent, which logs failures and, unless told not
 * to, posts an ApiErrorEvent and shows a communication dialog or opens login on the main thread.
 * The authentication checks build on the communication checks, so every failed communication also
 * counts as failed authentication.
 */
package jp.ne.torletor.roller.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.utility.DcViews;

import lombok.val;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ApiCommunicationEvent<T> {

    static Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    /**
     * The class is abstract, so the empty anonymous body is what allows a plain event to be
     * created.
     */
    public static <MSG> ApiCommunicationEvent<MSG> newInstance(Call<MSG> call, Response<MSG> response) {
        return new ApiCommunicationEvent<MSG>(call, response) {};
    }

    public static class ApiErrorEvent {
    }


    private final Call<T> call;
    private Response<T> response;
    private Throwable error;

    public ApiCommunicationEvent(Call<T> call) {
        this.call = call;
        this.response = null;
    }

    public ApiCommunicationEvent(Call<T> call, Response<T> response) {
        this.call = call;
        this.response = response;
    }

    public Call<T> getCall() {
        return call;
    }

    public Response<T> getResponse() {
        return response;
    }

    public void setResponse(Response<T> response) {
        this.response = response;
    }

    /**
     * A call counts as successful only if a response is present, no error was recorded, and
     * Retrofit treats the HTTP status as successful (200 to 299); a 404 or a missing response
     * makes it failed.
     */
    public boolean isSuccessCommunication() {
        if (response == null) {
            return false;
        } else if (error != null) {
            return false;
        } else if (response.isSuccessful() == false) {
            return false;
        }
        return true;
    }

    public boolean isFailedCommunication() {
        return !isSuccessCommunication();
    }

    /**
     * For example, a 503 response is failed and has a code of at least 500, so this returns true;
     * a 404, or a network error with no response, returns false.
     */
    public boolean isServerError() {
        return isFailedCommunication()
            && response != null
            && response.code() >= 500;
    }

    /**
     * Returns true for any failed communication, so callers that must tell the two apart have to
     * test isFailedCommunication first, as isValidApiEvent does; otherwise only a BaseResMessage
     * body whose getIsAuthToken() is false fails.
     */
    public boolean isFailedAuthentication() {
        if (isFailedCommunication()) return true;

        return getResponseBody() != null
            && getResponseBody() instanceof BaseResMessage
            && ((BaseResMessage)getResponseBody()).getIsAuthToken() == false;
    }

    public boolean isSuccessAuthentication() {
        return !isFailedAuthentication();
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable e) {
        this.error = e;
    }

    public T getResponseBody() {
        return response == null ? null : response.body();
    }

    public void pushToDefault() {
        RollerApplication.get().eventBus().post(this);
    }

    public void pushTo(EventBus bus) {
        bus.post(this);
    }

    public static void showCommunicationErrorDialog(Context context) {
        DcViews.showErrorDialog(context,
            context.getString(R.string.title_communication),
            context.getString(R.string.error_communication));
    }

    public boolean isValidApiEvent() {
        return isValidApiEvent(false);
    }

    public boolean isValidApiEvent(boolean disableToast) {
        return isValidApiEvent(disableToast, null);
    }

    /**
     * disableToast suppresses only the UI reactions; the error is still logged and false is still
     * returned. screen is where the communication error dialog shows; null means the main screen.
     */
    public boolean isValidApiEvent(boolean disableToast, Context screen) {

        val application = RollerApplication.get();
        val prop = application.globalProperties();
        val bus = application.eventBus();

        if (isFailedCommunication()) {
            if (!disableToast) {
                // The UI work is posted to the main looper so that it runs on the main thread
                // whatever thread calls this; the log and the return below happen at once, before
                // the posted work runs.
                MAIN_THREAD.post(() -> {
                    bus.post(new ApiErrorEvent());
                    showCommunicationErrorDialog(screen != null ? screen : prop.getMainNavigationActivity());
                });
            }
            Logger.e(getClass().getSimpleName() + " Communication Error");
            return false;
        } else if (isFailedAuthentication()) {
            if (!disableToast) {
                MAIN_THREAD.post(() -> {
                    bus.post(new ApiErrorEvent());
                    prop.getMainNavigationActivity().navigateToLogin();
                });
            }
            Logger.e(getClass().getSimpleName() + " Authentication Error");
            return false;
        }
        return true;
    }
}
