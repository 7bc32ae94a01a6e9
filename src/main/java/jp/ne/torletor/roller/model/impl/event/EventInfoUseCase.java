/*
 * Thin use case that reads and deletes a single event through the injected event service, with no
 * network access of its own.
 */
package jp.ne.torletor.roller.model.impl.event;

import javax.inject.Inject;

import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.event.IEventInfoUseCase;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public class EventInfoUseCase extends BaseUseCase implements IEventInfoUseCase {

    @Inject IEventService sEvent;

    @Inject
    public EventInfoUseCase() {
    }

    @Override
    public Event getEvent(int eventId) {
        return sEvent.getEvent(eventId);
    }

    @Override
    public void deleteEvent(int eventId) {
        // Fetches the event by id first, then hands that entity to the service for deletion.
        sEvent.deleteEvent(getEvent(eventId));
    }
}
