/*
 * Checks the two ways an Organization is built. From the public list no user name or join state is
 * sent; a join answer brings the user's name in the organization and the state of the application.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import java.util.List;

import jp.ne.torletor.roller.api.message.organization.GetOrganizationPublicListResMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinResMessage;
import jp.ne.torletor.roller.define.Constants;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrganizationTest {

    @Test
    public void aListedOrganizationHasNoUserNameAndCountsAsApproved() {
        // The second entry has only orgId and name, so its isPublic and hasImage must both come
        // out false.
        GetOrganizationPublicListResMessage res = read("{'organizations':[{'orgId':1,'name':'Riverside Walkers',"
                + "'image':'AQI=','isPublic':true,'detail':'A club'},{'orgId':3,'name':'No Image'}]}",
                GetOrganizationPublicListResMessage.class);

        List<Organization> orgs = Organization.fromResMessages(res.getOrganizations());

        Organization org = orgs.get(0);
        assertEquals("1 Riverside Walkers A club true", org.getOrganizationId() + " " + org.getOrganizationName()
                + " " + org.getDetail() + " " + org.isPublic());
        // The image string becomes bytes through the byte[] adapter registered in Messages.
        assertArrayEquals(new byte[]{1, 2}, org.getImageData());
        assertTrue(org.hasImage());
        assertNull(org.getUserName());
        // No state is in the list JSON, yet the organization counts as APPROVED.
        assertEquals(Constants.OrgUserJoinApprovalState.APPROVED, org.getApprovalStateAsEnum());
        assertFalse(orgs.get(1).isPublic() || orgs.get(1).hasImage());
    }

    @Test
    public void aJoinAnswerGivesTheUsersNameAndTheStateOfTheApplication() {
        // The join answer names its image field imageData where the list uses image, and sends the
        // state as the enum constant's name.
        OrganizationJoinResMessage res = read("{'orgId':2,'name':'Harbor Office','userName':'H. W.','imageData':'AQI=',"
                + "'isPublic':false,'state':'APPLYING','detail':'Members only'}", OrganizationJoinResMessage.class);

        Organization org = Organization.fromResMessage(res);

        assertEquals("2 Harbor Office H. W. Members only false", org.getOrganizationId() + " " + org.getOrganizationName()
                + " " + org.getUserName() + " " + org.getDetail() + " " + org.isPublic());
        assertArrayEquals(new byte[]{1, 2}, org.getImageData());
        assertEquals(Constants.OrgUserJoinApprovalState.APPLYING, org.getApprovalStateAsEnum());
    }
}
