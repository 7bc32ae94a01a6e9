/*
 * Exercises the local store through the account, organization, event and image services, checking
 * how each save replaces earlier data. An account saved twice for one user stays one record, and
 * its organizations are the ones OrganizationService reads and updates. Saving an event again
 * replaces its members, and events are read as copies. Each set of arrow images replaces the
 * previous one, keyed by azimuth.
 */
package jp.ne.torletor.roller.db;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.service.impl.EventService;
import jp.ne.torletor.roller.service.impl.ImageService;
import jp.ne.torletor.roller.service.impl.OrganizationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local store as the app's services use it (DataStore over the Realm stand-in). */
public class DataStoreTest extends AppTestBase {

    /**
     * Builds an organization whose name comes from its id, for example "Org 2".
     */
    private static Organization organization(int id, Constants.OrgUserJoinApprovalState state) {
        Organization org = new Organization();
        org.setOrganizationId(id);
        org.setOrganizationName("Org " + id);
        org.setApprovalState(state);
        return org;
    }

    /**
     * Every event built here belongs to organization 1, and each listed user id becomes one member
     * tied to the event id.
     */
    private static Event event(int id, int... memberIds) {
        Event event = new Event();
        event.setEventId(id);
        event.setOrganizationId(1);
        for (int userId : memberIds) {
            Member member = new Member();
            member.setEventId(id);
            member.setUserId(userId);
            event.getMembers().add(member);
        }
        return event;
    }

    @Test
    public void anAccountIsKeptOncePerUserWithItsOrganizationsSharedWithTheOrganizationService() {
        AccountService accounts = new AccountService();
        OrganizationService organizations = new OrganizationService();
        UserAccount account = new UserAccount();
        account.setUserId(1);
        account.setAuthToken("first");
        account.setOrganizations(Collections.singletonList(organization(2, Constants.OrgUserJoinApprovalState.APPLYING)));
        accounts.saveAccount(account);

        // Saved again for the same user id with a new token. The GPS flag is then set, and
        // organization 2 is saved through the other service as APPROVED.
        account.setAuthToken("second");
        accounts.saveAccount(account);
        accounts.saveIsEnabledGPS(true);
        organizations.saveOrganization(organization(2, Constants.OrgUserJoinApprovalState.APPROVED));

        UserAccount stored = accounts.getAccount();
        // One record for user 1 holds the latest token and the GPS flag. Its organization 2 has
        // the state saved through OrganizationService, which sees just that one organization.
        assertEquals("1 second true", stored.getUserId() + " " + stored.getAuthToken() + " " + stored.isEnabledGPS());
        assertEquals(Constants.OrgUserJoinApprovalState.APPROVED, stored.getOrganizations().get(0).getApprovalStateAsEnum());
        assertEquals(1, organizations.getOrganizations().size());
    }

    @Test
    public void savingAnEventReplacesItsMembersAndWhatIsReadIsACopy() {
        EventService events = new EventService();
        // Event 1 starts with members 1 and 2 and event 4 with member 1. Saving event 1 again with
        // member 3 leaves it with only that member, and event 4 is expected first when all events
        // are read.
        events.clearAllAndSaveEvents(Arrays.asList(event(1, 1, 2), event(4, 1)));
        events.saveEvent(event(1, 3));

        List<Event> stored = events.getAllEvents();
        assertEquals(4, stored.get(0).getEventId());
        assertEquals(1, stored.get(0).getMembers().size());
        assertEquals(3, events.getEvent(1).getMembers().get(0).getUserId());

        // What is read is a copy: the debug screen clears images and members' pictures on it.
        stored.get(0).getMembers().clear();
        // Clearing the members of the event read back leaves the stored event with its one member.
        assertEquals(1, events.getEvent(4).getMembers().size());
    }

    @Test
    public void arrowImagesAreKeptByDirectionAndANewSetReplacesTheOld() {
        ImageService images = new ImageService();
        // The second set replaces the first, so north is gone and only east and south remain.
        images.saveArrowImage(arrows(Constants.Azimuth.NORTH, Constants.Azimuth.EAST));
        images.saveArrowImage(arrows(Constants.Azimuth.EAST, Constants.Azimuth.SOUTH));

        assertEquals(2, images.getArrowImages().size());
        assertTrue(images.getArrowImages().keySet().containsAll(Arrays.asList(Constants.Azimuth.EAST, Constants.Azimuth.SOUTH)));
        // Each test image is one byte holding its azimuth's ordinal, so the stored south image can
        // be traced to the set that supplied it.
        assertEquals(Constants.Azimuth.SOUTH.ordinal(), images.getArrowImages().get(Constants.Azimuth.SOUTH).getImageData()[0]);
    }

    /**
     * Builds the images as a response message and converts them with
     * ArrowImageData.fromResMessages.
     */
    private static List<ArrowImageData> arrows(Constants.Azimuth... azimuths) {
        AzimuthArrowImagesResponse res = new AzimuthArrowImagesResponse();
        for (Constants.Azimuth azimuth : azimuths) {
            AzimuthArrowImagesResponse.AzimuthArrowImagePair pair = new AzimuthArrowImagesResponse.AzimuthArrowImagePair();
            pair.setAzimuth(azimuth);
            pair.setImage(new byte[]{(byte) azimuth.ordinal()});
            res.getImages().add(pair);
        }
        return ArrowImageData.fromResMessages(res);
    }
}
