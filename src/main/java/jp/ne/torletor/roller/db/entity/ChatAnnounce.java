/*
 * A Realm entity marking a chat message of an event as an announcement. It holds the event ID, the
 * message's sequence number and the time it was updated. The factories set only those three fields
 * and leave the chat link null, so the caller must fill it in if it is needed.
 */
package jp.ne.torletor.roller.db.entity;

import com.google.common.collect.Lists;

import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.message.chat.ChatAnnounceItem;
import lombok.Getter;
import lombok.Setter;

/**
 * チャットアナウンスEntityクラス
 */
@Getter
@Setter
public class ChatAnnounce extends RealmObject {
    /**
     * イベントID
     */
    private int eventId;

    /**
     * チャットシーケンス番号
     */
    private Integer seqNo;

    /**
     * 更新日時
     */
    private Date updDate;

    /**
     * チャットEntity
     */
    private Chat chat;

    /**
     * Makes one announcement for each item in list order, all tagged with the given eventId.
     */
    public static List<ChatAnnounce> fromResMessages(int eventId, List<ChatAnnounceItem> items){
        List<ChatAnnounce> announces = Lists.newArrayList();
        for (ChatAnnounceItem item : items) {
            announces.add(fromResMessage(eventId, item.getSeqNo(), item.getUpdDate()));
        }
        return announces;
    }

    public static ChatAnnounce fromResMessage(int eventId, int seqNo, Date updDate){
        ChatAnnounce ca = new ChatAnnounce();
        ca.setEventId(eventId);
        // The int is boxed into the Integer field, so announcements built here never have a null
        // seqNo.
        ca.setSeqNo(seqNo);
        ca.setUpdDate(updDate);
        return ca;
    }
}
