/*
 * Keeps an event's chat messages and announcements in the local Realm store and brings them up to
 * date from the server. fetchChatMessages chains three asynchronous steps in order: it fetches
 * members and stores any new ones, then fetches announcements and replaces the stored set when the
 * server reports a change, then asks for the server's highest chat sequence number and pages chats
 * in. Each page is saved through saveChatMessages, which drops chats whose seqNo is not above the
 * stored maximum, so the stored maximum drives both where each page starts and when paging stops.
 * Reads pass their Realm results through detach before returning them.
 */
package jp.ne.torletor.roller.service.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiCallback;
import jp.ne.torletor.roller.api.event.GetChatListApiEvent;
import jp.ne.torletor.roller.api.message.chat.ChatAnnounceItem;
import jp.ne.torletor.roller.api.message.chat.ChatMaxSeqReqMessage;
import jp.ne.torletor.roller.api.message.chat.ChatMaxSeqResMessage;
import jp.ne.torletor.roller.api.message.chat.EventChatRequest;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListResMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListResMessage;
import jp.ne.torletor.roller.api.message.event.MemberInfo;
import jp.ne.torletor.roller.api.message.user.GetUserDiffResMessage;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.ChatAnnounce;
import jp.ne.torletor.roller.db.entity.ChatImage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

import retrofit2.Call;
import retrofit2.Callback;

public class ChatService extends AbstractRollerService implements IChatService {

    @Inject
    public ChatService(){}


    /**
     * Supplies the UserAccount whose auth info is set on every request this class builds.
     */
    @Inject
    IAccountService sAccount;

    /**
     * Held as a Provider, so the member service is looked up on each pMember.get() call in
     * fetchChatMessages rather than when this service is built.
     */
    @Inject
    Provider<IMemberService> pMember;

    /**
     * No sort is applied, so the chats come back in whatever order the store returns them.
     */
    @Override
    public List<Chat> getChatMessages(int eventId) {
        return detach(getQuery(Chat.class)
                .equalTo("eventId", eventId)
                .findAll());
    }

    /**
     * Synchronized so that reading the stored maximum and inserting cannot interleave with another
     * save on this instance. The event id comes from the first chat, so all chats in the list are
     * taken to belong to one event. The empty check also keeps get(0) from running on an empty
     * list. Example: stored max 40, incoming seqNos 38 to 45, so only 41 to 45 are inserted.
     */
    @Override
    public synchronized void saveChatMessages(List<Chat> chats) {
        if(chats.isEmpty()) {
            return;
        }
        final int maxChatSeq = getMaxChatSeq(chats.get(0).getEventId());
        // DBのMaxSeqより大きいものだけを対象にとる
        final List<Chat> newChats = Stream.of(chats)
                .filter(x -> x.getSeqNo() > maxChatSeq)
                .toList();
        // When every chat was filtered out, the transaction still runs but inserts nothing.
        getDataStore().executeTransaction(r -> r.copyToRealm(newChats));
    }

    /**
     * Returns 0 when the event has no stored chats; the count is taken first so max is only asked
     * for when at least one row matches. fetchPaging treats 0 as nothing stored yet.
     */
    @Override
    public int getMaxChatSeq(int eventId) {
        RealmQuery<Chat> query = getQuery(Chat.class);
        long count = query
                .equalTo("eventId", eventId)
                .count();
        return count <= 0 ? 0 :
                query.equalTo("eventId", eventId).max("seqNo").intValue();
    }

    /**
     * Same pattern as getMaxChatSeq: 0 when nothing is stored, which looks the same to a caller as
     * a real smallest seqNo of 0.
     */
    @Override
    public int getMinChatSeq(int eventId) {
        RealmQuery<Chat> query = getQuery(Chat.class);
        long count = query
                .equalTo("eventId", eventId)
                .count();
        return count <= 0 ? 0 :
                query.equalTo("eventId", eventId).min("seqNo").intValue();
    }

    /**
     * findFirst gives null when no chat matches both eventId and seqNo, which becomes an empty
     * Optional.
     */
    @Override
    public Optional<Chat> getChatMessage(int eventId, int seqNo) {
        final RealmQuery<Chat> query = getQuery(Chat.class);
        return Optional.ofNullable(detach(query.equalTo("eventId", eventId)
                .equalTo("seqNo", seqNo).findFirst()));
    }

    /**
     * Stamps the image with eventId and seqNo before storing it, and returns the object that was
     * passed in, not the copy made by copyToRealm.
     */
    @Override
    public ChatImage saveChatImage(int eventId, int seqNo, ChatImage image) {
        image.setEventId(eventId);
        image.setSeqNo(seqNo);
        getDataStore().executeTransaction(r -> r.copyToRealm(image));
        return image;
    }

    /**
     * Replaces the event's whole announcement set: the old rows are found before the transaction
     * and deleted inside it, then the new list is inserted, so the delete and the insert commit
     * together.
     */
    @Override
    public void saveChatAnnounce(final int eventId, final List<ChatAnnounce> announces) {
        final RealmResults<ChatAnnounce> results = getQuery(ChatAnnounce.class).equalTo("eventId", eventId).findAll();
        getDataStore().executeTransaction(r -> {
            if(!results.isEmpty()) {
                results.deleteAllFromRealm();
            }
            r.copyToRealm(announces);
        });
    }

    /**
     * Newest updDate first.
     */
    @Override
    public List<ChatAnnounce> getChatAnnounce(int eventId) {
        final RealmQuery<ChatAnnounce> query = getQuery(ChatAnnounce.class);
        return detach(query.equalTo("eventId", eventId).sort("updDate", Sort.DESCENDING).findAll());
    }

    /**
     * Null when the event has no stored announcement; fetchAnnounce sends this value as the
     * request's lastUpdDate.
     */
    @Override
    public Date getAnnounceLastUpdDate(int eventId) {
        final ChatAnnounce ra = getQuery(ChatAnnounce.class)
                .equalTo("eventId", eventId)
                .sort("updDate", Sort.DESCENDING)
                .findFirst();
        if(ra == null) {
            return null;
        } else {
            return ra.getUpdDate();
        }
    }

    /**
     * Only builds and enqueues the request; the result goes straight to callback and nothing is
     * stored here.
     */
    @Override
    public void fetchMaxSeq(int eventId,  Callback<ChatMaxSeqResMessage> callback) {
        UserAccount ua = sAccount.getAccount();
        ChatMaxSeqReqMessage params = new ChatMaxSeqReqMessage();
        params.setAuthInfo(ua);
        params.setEventId(eventId);
        Call<ChatMaxSeqResMessage> call = getApiService().maxSeqChat(params);
        call.enqueue(callback);
    }

    /**
     * Pages chats from the server until the stored max reaches serverMaxSeq. Each page starts
     * after the stored max or after the previous page (pagedSeq), whichever is higher, so a page
     * with no chats is not asked for again.
     */
    private synchronized void fetchPaging(final int serverMaxSeq, int eventId, int pagedSeq, final PagingApiCallback paCallback) {

        // The account is read again for every page, so each request carries the current auth info.
        UserAccount ua = sAccount.getAccount();

        // DBの現在のMaxSeqを起点に改めて取得しなおす
        int maxChatSeq = Math.max(getMaxChatSeq(eventId), pagedSeq);
        // Starts one past the higher of the stored max and the last requested page end. Example:
        // stored max 40 and pagedSeq 0 give a first page from 41 to 41 + PAGING_SIZE. When both
        // are 0 nothing is stored yet, so the request starts at 0 without the increment.
        if(maxChatSeq != 0) maxChatSeq++;

        final GetChatListReqMessage paramsChat = new GetChatListReqMessage();
        paramsChat.setAuthInfo(ua);
        final EventChatRequest r = new EventChatRequest();
        r.setEventId(eventId);
        r.setMinSeqNo(maxChatSeq);
        // The next call receives this upper bound as pagedSeq and starts one past it, so
        // consecutive pages do not overlap even when a page brought back no chats.
        r.setMaxSeqNo(maxChatSeq+Constants.PAGING_SIZE);
        paramsChat.getEvents().add(r);
        Call<GetChatListResMessage> call = getApiService().getChatList(paramsChat);
        // The event carries the request and eventId, so whoever receives it can tell which event
        // and range it answers.
        call.enqueue(new EventPublishCallback<GetChatListResMessage>(c1 -> {
            GetChatListApiEvent event = new GetChatListApiEvent(c1);
            event.reqest = paramsChat;
            event.setEventId(eventId);
            return event;
        }) {
            @Override
            protected void publish(ApiCommunicationEvent<GetChatListResMessage> event) {

                // Chats are saved before super.publish so listeners reacting to the event can
                // already read them from the store.
                if(event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                    final GetChatListResMessage resMsg = event.getResponseBody();
                    saveChatMessages(Chat.fromResMessages(eventId, resMsg.getChats()));
                    super.publish(event);

                    final EventChatRequest r = paramsChat.getEvents().get(0);
                    // The range reported is the one this page requested, read back from the
                    // request.
                    paCallback.onComplete(r.getMinSeqNo(), r.getMaxSeqNo(), event);

                    // MAXに達したら再帰終了
                    int maxSeq = getMaxChatSeq(eventId);
                    // The stored max is read again after saving; while it and this page are below
                    // serverMaxSeq the page after this one is requested.
                    if(maxSeq >= serverMaxSeq || r.getMaxSeqNo() >= serverMaxSeq) {
                        // Paging also ends once the requested upper bound reaches serverMaxSeq,
                        // even if the stored max is still lower because the server returned fewer
                        // chats than the range.
                        paCallback.onAllComplete();
                    } else {
                        // Each call returns right after enqueueing, so the next page is started
                        // from the following response's callback rather than by deepening the
                        // stack; synchronized only covers building and enqueueing each request.
                        fetchPaging(serverMaxSeq, eventId, r.getMaxSeqNo(), paCallback);
                    }
                } else {
                    // A failed page is still published, then reported with its range; paging stops
                    // here and no retry is made.
                    super.publish(event);
                    final EventChatRequest r = paramsChat.getEvents().get(0);
                    paCallback.onError(r.getMinSeqNo(), r.getMaxSeqNo(), event);
                }


            }
        });
    }

    /**
     * Gets the server's highest seqNo first, then starts paging with pagedSeq 0 so the first page
     * begins from the stored maximum.
     */
    @Override
    public void fetchPaging(int eventId, PagingApiCallback paCallback) {
        // まずMaxSEQを取得しに行く
        fetchMaxSeq(eventId, new RollerApiCallback<ChatMaxSeqResMessage>() {
            @Override
            protected void onAction(ApiCommunicationEvent<ChatMaxSeqResMessage> event) {
                // An invalid reply ends the whole fetch; no page is requested.
                if(!event.isValidApiEvent()) {
                    paCallback.onErrorFetchMaxSeq(event);
                    return;
                }

                int maxSeq = event.getResponseBody().getMaxSeq();
                paCallback.onFetchedMaxSeq(maxSeq);
                // Reads the same max again from the body, so it equals the value just passed to
                // onFetchedMaxSeq.
                fetchPaging(event.getResponseBody().getMaxSeq(), eventId, 0, paCallback);
            }
        });
    }

    /**
     * Sends a single EventChatRequest carrying the newest stored announcement date (null when none
     * is stored); storing the result is left to the caller's callback.
     */
    @Override
    public void fetchAnnounce(int eventId, Callback<GetChatAnnounceListResMessage> callback) {
        final GetChatAnnounceListReqMessage params = new GetChatAnnounceListReqMessage();
        final EventChatRequest e = new EventChatRequest();
        params.setAuthInfo(sAccount.getAccount());
        e.setEventId(eventId);
        e.setLastUpdDate(getAnnounceLastUpdDate(eventId));
        params.setEvents(Arrays.asList(e));
        Call<GetChatAnnounceListResMessage> call = getApiService().getChatAnnounceList(params);
        call.enqueue(callback);
    }

    /**
     * Synchronized only while the first call is started; every later step runs in a callback. An
     * invalid reply or null body at the member or announcement step ends the chain there, and
     * chatPagingFetchCallback is never called.
     */
    @Override
    public synchronized void fetchChatMessages(int eventId, final PagingApiCallback chatPagingFetchCallback) {
        pMember.get().fetchMembers(eventId, new RollerApiCallback<GetUserDiffResMessage>() {
            @Override
            protected void onAction(ApiCommunicationEvent<GetUserDiffResMessage> event) {
                if(!event.isValidApiEvent()) return;

                GetUserDiffResMessage res = event.getResponseBody();
                if(res == null) return;
                List<MemberInfo> mList = res.getMembers();

                // Members are added only when the list is non-empty.
                if(mList.size() > 0) {
                    pMember.get().addMember(eventId, mList);
                }

                fetchAnnounce(eventId, new RollerApiCallback<GetChatAnnounceListResMessage>() {
                    @Override
                    protected void onAction(ApiCommunicationEvent<GetChatAnnounceListResMessage> event) {
                        if(!event.isValidApiEvent()) {
                            return;
                        }

                        GetChatAnnounceListResMessage resMsg = event.getResponseBody();

                        // Stored announcements are replaced only when the server says an update is
                        // needed and sends a non-empty list; otherwise the stored set is kept.
                        if(resMsg.getNeedUpdate()) {
                            final List<ChatAnnounceItem> items = resMsg.getAnnounceList();
                            if(items != null && !items.isEmpty()) {
                                saveChatAnnounce(eventId, ChatAnnounce.fromResMessages(eventId, items));
                            }
                        }
                        // Chat paging starts whether or not announcements changed.
                        fetchPaging(eventId, chatPagingFetchCallback);
                    }
                });
            }
        });
    }
}
