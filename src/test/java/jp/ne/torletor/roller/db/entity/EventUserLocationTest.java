/*
 * Covers both ways EventUserLocation rows are built. From a member-location answer, the user id is
 * passed in and each event's sequence numbers give rows without a location. From a latest-location
 * answer, each entry brings its own user id and a UserLocation.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import java.util.List;

import jp.ne.torletor.roller.api.message.location.GetLatestLocationResMessage;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationResMessage;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EventUserLocationTest {

    @Test
    public void eachSequenceNumberOfAnEventBecomesOneRowOfTheUser() {
        GetMemberLocationResMessage res = read("{'userId':3,'eventUserLocations':[{'eventId':1,'seqNos':[1,2]},"
                + "{'eventId':4,'seqNos':[5]}]}", GetMemberLocationResMessage.class);

        // Every row gets the 7 passed here, not the message's userId 3, as the expected string
        // below shows.
        List<EventUserLocation> rows = EventUserLocation.fromResMessages(7, res.getEventUserLocations());

        StringBuilder seen = new StringBuilder();
        for (EventUserLocation row : rows) {
            seen.append(row.getUserId()).append('/').append(row.getEventId()).append('/').append(row.getSeqNo()).append(' ');
            assertNull(row.getUserLocation());
        }
        // Rows follow the message order: event 1 gives seqNos 1 and 2, then event 4 gives 5, each
        // followed by the space the loop appends.
        assertEquals("7/1/1 7/1/2 7/4/5 ", seen.toString());
    }

    @Test
    public void aLatestPointCarriesItsLocationAndAMissingMinutesCountStaysZero() {
        List<EventUserLocation> rows = EventUserLocation.fromResMessages(read("{'eventUserLocations':[{'userId':2,'eventId':1,"
                + "'locationInfo':{'seqNo':7,'position':{'latitude':35.4,'longitude':139.4,'recDate':1700000000000}}}]}",
                GetLatestLocationResMessage.class));

        EventUserLocation row = rows.get(0);
        UserLocation location = row.getUserLocation();
        assertEquals("2 1 7", row.getUserId() + " " + row.getEventId() + " " + row.getSeqNo());
        // The JSON has no preDiffMin, so the location keeps 0; recDate arrives through the Date
        // adapter as the same epoch milliseconds.
        assertEquals("2 7 35.4 139.4 1700000000000 0", location.getUserId() + " " + location.getSeqNo() + " "
                + location.getLatitude() + " " + location.getLongitude() + " " + location.getRecordDate().getTime()
                + " " + location.getPreDiffMin());
    }
}
