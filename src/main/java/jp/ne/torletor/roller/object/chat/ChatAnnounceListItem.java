package jp.ne.torletor.roller.object.chat;

/**
 * One row of the chat announce list: the announced chat's sequence number, its text and the
 * sender's name.
 */
public class ChatAnnounceListItem {

    /**
     * Boxed, so a missing number stays null rather than 0; callers that unbox it must check for
     * null first.
     */
    private Integer seqNo;
    private String text;
    private String userName;

    public Integer getSeqNo() {
        return this.seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
