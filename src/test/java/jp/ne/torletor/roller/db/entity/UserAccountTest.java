/*
 * Checks how UserAccount.fromResMessage builds an account from a login answer and from a
 * registration answer. Ids and token come from the message and settings from its configuration
 * part. The mail address, the device token and, for a registration, the user name come from the
 * arguments.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import jp.ne.torletor.roller.api.message.account.AccountLoginResMessage;
import jp.ne.torletor.roller.api.message.account.AccountRegisterResMessage;
import jp.ne.torletor.roller.define.Constants;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class UserAccountTest {

    /**
     * Settings shared by both tests; the login sends them under userConf and the registration
     * under conf, and areaColor becomes the account's color.
     */
    private static final String CONF = "{'locusUpdateInterval':60,'chatUpdateInterval':30,"
            + "'distanceFilter':10,'accuracyFilter':50,'timeFilter':15,'areaColor':'#2E8B57'}";

    @Test
    public void aLoginTakesTheServersSettingsAndTheUsersOwnNameAndStateInEachOrganization() {
        AccountLoginResMessage res = read("{'userId':7,'authToken':'t-7','userName':'Hanako','userConf':" + CONF
                + ",'userOrganizationInfoList':[{'orgId':2,'name':'Harbor Office','isPublic':false,"
                + "'userName':'H. W.','state':'APPLYING'}]}", AccountLoginResMessage.class);

        // For a login the mail address comes before the device token; the registration overload
        // below takes the device token first, then name and mail.
        UserAccount account = UserAccount.fromResMessage(res, "hanako@example.com", "device-1");

        assertEquals("7 t-7 Hanako hanako@example.com device-1 #2E8B57",
                account.getUserId() + " " + account.getAuthToken() + " " + account.getUserName() + " "
                        + account.getMailAddress() + " " + account.getDeviceToken() + " " + account.getColor());
        assertEquals("60 30 10 50 15", account.getLocusUpdateInterval() + " " + account.getChatUpdateInterval() + " "
                + account.getDistanceFilter() + " " + account.getAccuracyFilter() + " " + account.getTimeFilter());
        // Neither message carries a register date, yet one is set.
        assertNotNull(account.getRegisterDate());
        // GPS recording is off in a freshly built account.
        assertFalse(account.isEnabledGPS());
        Organization org = account.getOrganizations().get(0);
        // The organization's user name is the one the login sends for that organization, "H. W.",
        // not the account's name "Hanako".
        assertEquals("H. W.", org.getUserName());
        assertEquals(Constants.OrgUserJoinApprovalState.APPLYING, org.getApprovalStateAsEnum());
    }

    @Test
    public void aRegistrationTakesTheNameAndAddressTheUserTypedAndHasNoOrganizations() {
        AccountRegisterResMessage res = read("{'registerResult':'SUCCESS','userId':8,'authToken':'t-8','conf':" + CONF + "}",
                AccountRegisterResMessage.class);

        UserAccount account = UserAccount.fromResMessage(res, "device-2", "Taro", "taro@example.com");

        assertEquals("8 t-8 Taro taro@example.com device-2 #2E8B57",
                account.getUserId() + " " + account.getAuthToken() + " " + account.getUserName() + " "
                        + account.getMailAddress() + " " + account.getDeviceToken() + " " + account.getColor());
        // A registration has no organization list, and the account's list is empty rather than
        // null.
        assertTrue(account.getOrganizations().isEmpty());
    }
}
