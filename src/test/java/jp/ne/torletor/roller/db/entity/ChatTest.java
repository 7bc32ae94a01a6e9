/*
 * Converts chat messages parsed from JSON into Chat entities for event 1 and checks the flags each
 * one gets. A message with no sending user is the administrator's, with user id 0 and no location,
 * destination or image. A message with a sender, a receiver, the image flag and a position has all
 * of them.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import jp.ne.torletor.roller.api.message.chat.ChatInfo;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest {

    @Test
    public void aMessageWithoutSenderIsTheAdministratorsAndOneWithoutPositionHasNoLocation() {
        // The first argument becomes the event id of each Chat, and read turns the single-quoted
        // JSON into ChatInfo objects.
        List<Chat> chats = Chat.fromResMessages(1, Arrays.asList(read("[{'seqNo':1,'fromAdminId':9,'message':'Welcome',"
                + "'postedDate':1700000000000},{'seqNo':2,'fromUserId':1,'toUserId':2,'message':'Hi','isImage':true,"
                + "'postedDate':1700000060000,'position':{'latitude':35.68,'longitude':139.76}}]", ChatInfo[].class)));

        Chat admin = chats.get(0);
        assertTrue(admin.isFromAdmin());
        assertFalse(admin.isSender(1) || admin.hasLocation() || admin.hasDestination() || admin.isImage());
        // The postedDate in milliseconds becomes the creation time unchanged.
        assertEquals(1700000000000L, admin.getCreateDate().getTime());
        assertEquals(0, admin.getUserId());

        Chat user = chats.get(1);
        assertTrue(user.isUserMessage() && user.isSender(1) && user.hasDestination() && user.hasLocation() && user.isImage());
        // isSender matches only the sending user, so the receiving user 2 is not a sender.
        assertFalse(user.isSender(2));
        assertEquals("1 2 1 35.68 139.76", user.getEventId() + " " + user.getSeqNo() + " " + user.getUserId() + " "
                + user.getLatitude() + " " + user.getLongitude());
    }
}
