/*
 * Checks that Event.fromResMessages maps one EventInfo, read from server JSON by Messages.read,
 * onto an Event and its child rows. Texts, images and members get the event's id 4, and each
 * member also gets the enclosing event's organization id 2.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import jp.ne.torletor.roller.api.message.event.EventInfo;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class EventTest {

    @Test
    public void anEventsTextsImagesAndMembersBelongToItAndToItsOrganization() {
        EventInfo info = read("{'id':4,'organizationId':2,'name':'Office Outing','distanceFilter':5,'timeFilter':10,"
                + "'accuracyFilter':30,'isHideUser':true,'texts':[{'title':'Meet','value':'Gate A'}],"
                + "'images':['AQI=','AwQ='],'members':[{'userId':1,'name':'Hanako','color':'#2E8B57','circleImg':'BQY='}],"
                + "'initLocation':{'latitude':35.681,'longitude':139.767}}", EventInfo.class);

        // fromResMessages takes a list, so the single EventInfo is wrapped in one and its only
        // Event is taken back with get(0).
        Event event = Event.fromResMessages(java.util.Collections.singletonList(info)).get(0);

        // The fields are joined into one string so a single assertion covers them all and a
        // mismatch shows every value at once; the last two come from initLocation's latitude and
        // longitude.
        assertEquals("4 2 Office Outing 5 10 30 true 35.681 139.767", event.getEventId() + " " + event.getOrganizationId()
                + " " + event.getName() + " " + event.getDistanceFilter() + " " + event.getTimeFilter() + " "
                + event.getAccuracyFilter() + " " + event.getIsHideUser() + " " + event.getInitLatitude() + " "
                + event.getInitLongitude());
        EventText text = event.getTexts().get(0);
        assertEquals("4 Meet Gate A", text.getEventId() + " " + text.getTitle() + " " + text.getValue());
        assertEquals(2, event.getImages().size());
        EventImage image = event.getImages().get(1);
        assertEquals("4 0", image.getEventId() + " " + image.getSeqNo());
        // The second image string reaches imageData as raw bytes through the byte[] adapter that
        // Messages registers.
        assertArrayEquals(new byte[]{3, 4}, image.getImageData());
        Member member = event.getMembers().get(0);
        assertEquals("4 2 1 Hanako #2E8B57", member.getEventId() + " " + member.getOrganizationId() + " "
                + member.getUserId() + " " + member.getUserName() + " " + member.getColor());
        assertArrayEquals(new byte[]{5, 6}, member.getCircleImage());
    }
}
