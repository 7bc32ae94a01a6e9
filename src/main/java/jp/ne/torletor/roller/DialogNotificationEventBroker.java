package jp.ne.torletor.roller;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Private bus that DialogNotification registers on, kept apart from RollerEventBus so dialog
 * builders never reach screen subscribers.
 */
public class DialogNotificationEventBroker {

    /**
     * This is its own EventBus instance, not the default one, so posts here reach only subscribers
     * registered through this broker.
     */
    private final EventBus bus = new EventBus();

    @Inject
    public DialogNotificationEventBroker() {
    }

    /**
     * Posters and subscribers must share one broker instance to see each other's events.
     */
    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
