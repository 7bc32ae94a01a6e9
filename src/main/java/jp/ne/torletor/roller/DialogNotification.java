/*
 * Routes dialog display through an event broker: show posts an AlertDialog.Builder to the broker
 * instead of displaying it, and showDialog, a main-thread @Subscribe handler, calls show on the
 * builder it receives. register and unregister pass this object to the broker.
 */
package jp.ne.torletor.roller;

import android.app.AlertDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("WeakerAccess")
public class DialogNotification {

    private final DialogNotificationEventBroker eventBroker;

    @Inject
    public DialogNotification(DialogNotificationEventBroker eventBroker) {
        this.eventBroker = eventBroker;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void register() {
        eventBroker.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unregister() {
        eventBroker.unregister(this);
    }

    /**
     * Posts the builder to the broker; nothing is displayed here directly.
     */
    public void show(AlertDialog.Builder builder) {
        eventBroker.post(builder);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDialog(AlertDialog.Builder builder) {
        builder.show();
    }

}
