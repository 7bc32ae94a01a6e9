package jp.ne.torletor.roller;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Private bus that carries dialogs to DialogNotification, kept apart from RollerEventBus so dialog
 * builders never reach screen subscribers.
 */
public class DialogNotificationEventBroker {

    private final EventBus bus;

    @Inject
    public DialogNotificationEventBroker() {
        // Posting with no subscriber is silent, and exceptions thrown by subscribers are not
        // rethrown to the poster.
        this.bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .throwSubscriberException(false)
            .build();
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }
}
