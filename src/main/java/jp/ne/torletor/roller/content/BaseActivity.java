package jp.ne.torletor.roller.content;

import android.content.Context;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

/**
 * 画面Activityの基底クラス.
 * Subclasses that subscribe to events register themselves on eventBus.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    /**
     * Protected because subclasses in other packages register on it directly.
     */
    @Inject
    protected RollerEventBus eventBus;

    /**
     * The application context, not this activity.
     */
    @Inject
    Context context;

    @Inject
    GlobalProperties globalProperties;

    @Inject
    IDeviceService sDevice;

    /**
     * Null until injection, which DaggerAppCompatActivity performs in onCreate.
     */
    public GlobalProperties globalProperties() {
        return globalProperties;
    }

    public Context appContext() {
        return context;
    }

    /**
     * False on a communication or authentication failure; the event itself then shows the error
     * dialog on this screen or leads to the login screen.
     */
    public boolean isValidApiEvent(ApiCommunicationEvent<?> event) {
        // Passes this activity as the screen on which any error dialog is shown.
        return event.isValidApiEvent(false, this);
    }
}
