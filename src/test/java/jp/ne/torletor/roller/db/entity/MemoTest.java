/*
 * Checks that Memo.fromResMessage keeps the server's memo order and maps seqNo, message, position,
 * postedDate and isImage onto each Memo.
 */
package jp.ne.torletor.roller.db.entity;

import org.junit.Test;

import java.util.List;

import jp.ne.torletor.roller.api.message.memo.GetMemoListResMessage;

import static jp.ne.torletor.roller.db.entity.Messages.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MemoTest {

    @Test
    public void memosKeepTheServersOrderAndAPositionWithoutCoordinatesGivesNoLocation() {
        // The second memo's position is an empty object, not a missing one, and it has no isImage
        // or postedDate field.
        List<Memo> memos = Memo.fromResMessage(read("{'memos':[{'seqNo':5,'message':'Bridge','isImage':true,"
                + "'postedDate':1700000000000,'position':{'latitude':35.68,'longitude':139.76}},"
                + "{'seqNo':3,'message':'Gate','position':{}}]}", GetMemoListResMessage.class));

        Memo memo = memos.get(0);
        assertEquals("5 Bridge 35.68 139.76 1700000000000", memo.getSeqNo() + " " + memo.getMessage() + " "
                + memo.getLatitude() + " " + memo.getLongitude() + " " + memo.getCreateDate().getTime());
        assertTrue(memo.isImage() && memo.hasLocation());
        assertEquals(3, memos.get(1).getSeqNo());
        // An empty position has no coordinates, so hasLocation is false for that memo.
        assertFalse(memos.get(1).hasLocation());
    }
}
