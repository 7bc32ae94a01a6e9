/*
 * Response carrying an update flag and the announcement entries.
 */
package jp.ne.torletor.roller.api.message.chat;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

public class GetChatAnnounceListResMessage extends BaseResMessage {
    /**
     * A boxed Boolean, so it has three states: null until set, then true or false.
     */
    private Boolean needUpdate;
    /**
     * Starts as an empty mutable list, so a response with no entries sends an empty list rather
     * than null.
     */
    private List<ChatAnnounceItem> announceList = Lists.newArrayList();

    public Boolean getNeedUpdate() {
        return this.needUpdate;
    }

    public void setNeedUpdate(Boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public List<ChatAnnounceItem> getAnnounceList() {
        return announceList;
    }

    public void setAnnounceList(List<ChatAnnounceItem> announceList) {
        this.announceList = announceList;
    }
}
