/*
 * Declares event operations: fetching all data for one event, reading events overall, per
 * organization or by id, and saving, deleting, delete-and-insert or clear-all-and-save writes.
 */
package jp.ne.torletor.roller.service.interfaces;

import java.util.List;

import jp.ne.torletor.roller.db.entity.Event;

public interface IEventService {

    void fetchEventAllData(int eventId);

    List<Event> getAllEvents();

    List<Event> getEvents(int organizationId);

    Event getEvent(int eventId);

    void clearAllAndSaveEvents(List<Event> events);

    void deleteInsertEvent(Event event);

    void saveEvent(Event event);

    void deleteEvent(Event event);
}
