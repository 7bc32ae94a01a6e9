/*
 * Keeps at most one object per class as sticky events in a private EventBus, using the bus as a
 * typed hand-off store rather than to deliver events. setObjectSticky stores an object under its
 * exact class, replacing any earlier object of that class, and reads look it up by the same exact
 * class. Reads remove the object by default, so the first reader consumes it.
 */
package jp.ne.torletor.roller;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unused", "SimplifiableIfStatement"})
public class ObjectTransporter {

    // No subscriber is ever registered on this private bus, so no-subscriber logging and events
    // are switched off, and subscriber exceptions are not rethrown.
    private final EventBus bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .throwSubscriberException(false)
            .build();

    @Inject
    public ObjectTransporter(){ }

    public void setObjectSticky(Object object) {
        bus.postSticky(object);
    }

    public <T> Optional<T> getStickyObject(Class<T> aClass, boolean isAutoClear) {
        T instance = bus.getStickyEvent(aClass);
        if( instance == null) {
            return Optional.empty();
        }
        if( isAutoClear)
            bus.removeStickyEvent(instance);
        return Optional.ofNullable(instance);
    }

    public <T> Optional<T> getStickyObject(Class<T> aClass) {
        return getStickyObject(aClass, true);
    }

    // Returns the previous object, which is removed, and then stores newData. With a null newData
    // the previous object is still removed and nothing is stored.
    public <T> Optional<T> switchStickyObject(Class<T> aClass, T newData) {
        Optional<T> ret = getStickyObject(aClass);
        if (newData != null) setObjectSticky(newData);
        return ret;
    }

    public <T> void ifPresentStickyObject(Class<T> type, Consumer<T> consumer) {
        this.getStickyObject(type).ifPresent(consumer);
    }

    public boolean hasStickyObject(Class<?> aClass) {
        Object instance = bus.getStickyEvent(aClass);
        return instance != null;
    }
}
