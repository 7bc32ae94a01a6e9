/*
 * Chat list response.
 */
package jp.ne.torletor.roller.api.message.chat;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * チャット一覧取得
 * </pre>
 */
public class GetChatListResMessage extends BaseResMessage {

    /** チャット一覧 */
    private List<ChatInfo> chats = Lists.newArrayList();

    /**
     * Returns the live list, so callers that modify it change this message.
     */
    public List<ChatInfo> getChats() {
        return chats;
    }
}
