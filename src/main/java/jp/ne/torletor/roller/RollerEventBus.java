/*
 * Wraps one EventBus per instance and forwards register, unregister, post and isRegistered to it;
 * the IfAbsent and IfPresent variants check registration first, so repeated calls do nothing.
 */
package jp.ne.torletor.roller;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RollerEventBus {

    private final EventBus bus;

    @Inject
    public RollerEventBus() {
        // Events with no subscriber are neither logged nor reposted as a no-subscriber event, and
        // exceptions thrown by subscribers are not rethrown to the poster.
        this.bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .throwSubscriberException(false)
            .build();
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void registerIfAbsent(Object subscriber) {
        if (isRegistered(subscriber)) return;

        register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void unregisterIfPresent(Object subscriber) {
        if (!isRegistered(subscriber)) return;

        unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
