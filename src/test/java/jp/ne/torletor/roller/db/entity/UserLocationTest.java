/*
 * Checks UserLocation.fromResMessages for both answers. In a member's track the single top-level
 * userId goes to every point. Among the latest points each entry's own userId is used, with the
 * seqNo of its locationInfo.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import java.util.List;

import jp.ne.torletor.roller.api.message.location.GetLatestLocationResMessage;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationResMessage;
import jp.ne.torletor.roller.define.Constants;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UserLocationTest {

    @Test
    public void aUsersTrackBelongsToThatUserAndTheLatestPointsEachToTheirOwn() {
        // The first point has no azimuth field, and the second sends the enum constant's name as a
        // string.
        List<UserLocation> track = UserLocation.fromResMessages(read("{'userId':3,'maxSeqNo':9,'userLocations':["
                + "{'seqNo':8,'position':{'latitude':35.1,'longitude':139.1,'recDate':1700000000000},'preDiffMin':0,'preDiffMeter':0},"
                + "{'seqNo':9,'position':{'latitude':35.2,'longitude':139.2,'recDate':1700000600000},'preDiffMin':10,"
                + "'azimuth':'N_NORTH_EAST','preDiffMeter':120.5}]}", GetMemberLocationResMessage.class));

        UserLocation point = track.get(1);
        // preDiffMin and preDiffMeter of the second point are copied as sent, and recDate becomes
        // a Date of the same milliseconds.
        assertEquals("3 9 35.2 139.2 1700000600000 10 120.5", point.getUserId() + " " + point.getSeqNo() + " "
                + point.getLatitude() + " " + point.getLongitude() + " " + point.getRecordDate().getTime() + " "
                + point.getPreDiffMin() + " " + point.getPreDiffMeter());
        assertEquals(Constants.Azimuth.N_NORTH_EAST, point.getAzimuth());
        assertEquals(3, track.get(0).getUserId());
        // A missing azimuth stays null rather than some default direction.
        assertNull(track.get(0).getAzimuth());

        List<UserLocation> latest = UserLocation.fromResMessages(read("{'eventUserLocations':["
                + "{'userId':1,'eventId':1,'locationInfo':{'seqNo':4,'position':{'latitude':35.3,'longitude':139.3},'preDiffMin':1}},"
                + "{'userId':2,'eventId':1,'locationInfo':{'seqNo':7,'position':{'latitude':35.4,'longitude':139.4},'preDiffMin':1}}]}",
                GetLatestLocationResMessage.class));

        // The two latest points keep their order and pair each user with its own sequence number:
        // user 1 with 4, user 2 with 7.
        assertEquals("1 4 2 7", latest.get(0).getUserId() + " " + latest.get(0).getSeqNo() + " "
                + latest.get(1).getUserId() + " " + latest.get(1).getSeqNo());
    }
}
