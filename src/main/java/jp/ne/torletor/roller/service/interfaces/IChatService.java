/*
 * Declares chat operations, each keyed by event id. Fetch methods report back through a
 * PagingApiCallback or a Retrofit Callback, while the get methods read stored chat data: messages,
 * announcements and their last update date, and the lowest and highest message sequence numbers. A
 * single message is looked up by event and sequence number and comes back as an Optional, and an
 * image is saved against an event and sequence number, returning a ChatImage.
 */
package jp.ne.torletor.roller.service.interfaces;

import com.annimon.stream.Optional;

import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.message.chat.ChatMaxSeqResMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListResMessage;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.ChatAnnounce;
import jp.ne.torletor.roller.db.entity.ChatImage;

import retrofit2.Callback;

public interface IChatService {
    Date getAnnounceLastUpdDate(int eventId);
    List<ChatAnnounce> getChatAnnounce(int eventId);

    void fetchPaging(int eventId, PagingApiCallback callback);

    void fetchChatMessages(int eventId, PagingApiCallback callback);

    void fetchMaxSeq(int eventId, Callback<ChatMaxSeqResMessage> callback);

    int getMinChatSeq(int eventId);

    int getMaxChatSeq(int eventId);

    List<Chat> getChatMessages(int eventId);

    void saveChatMessages(List<Chat> messages);

    Optional<Chat> getChatMessage(int eventId, int seqNo);

    void saveChatAnnounce(int eventId, List<ChatAnnounce> announces);

    void fetchAnnounce(int eventId, Callback<GetChatAnnounceListResMessage> callback);

    ChatImage saveChatImage(int eventId, int seqNo, ChatImage image);
}
