/*
 * Keeps the locally stored Event records in a Realm store and gathers the server data for one
 * event. Read methods query Event rows from the base service's store and pass them through detach
 * before returning. Write methods each run inside one executeTransaction, so their deletes and
 * inserts commit together. fetchEventAllData runs the state, detail, chat, announce and icon-image
 * requests in that order off the calling thread. It fills one EventAllDataFetchdEvent with the
 * responses and posts it on the injected event bus, leaving storage of the results to whoever
 * handles that event. The four injected fields must be set before any method that uses them is
 * called.
 */
package jp.ne.torletor.roller.service.impl;

import com.orhanobut.logger.Logger;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.message.chat.EventChatRequest;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListResMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventDetailReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventDetailResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventStateReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventStateResMessage;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesReqMessage;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesResMessage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.EventImage;
import jp.ne.torletor.roller.db.entity.EventText;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.utility.DcAsyncs;

import retrofit2.Call;
import retrofit2.Response;

import static java.util.Arrays.asList;

public class EventService extends AbstractRollerService implements IEventService {

    /**
     * Receives the EventAllDataFetchdEvent from every path of fetchEventAllData that returns
     * normally or catches an IOException.
     */
    @Inject
    RollerEventBus eventBus;
    /**
     * Source of the account whose auth info is attached to every request in fetchEventAllData.
     */
    @Inject
    IAccountService sAccount;
    /**
     * Supplies the highest stored chat sequence and the announce update date, so that only newer
     * chat and announcements are requested.
     */
    @Inject
    IChatService sChat;
    /**
     * Reports which member colors lack a stored CHAT icon, which decides whether the image request
     * is sent at all.
     */
    @Inject
    IImageService sImage;

    /**
     * Empty constructor; the fields are filled afterwards by an injector, so they are null until
     * then.
     */
    @Inject
    public EventService() {
    }

    @Override
    public List<Event> getAllEvents() {
        // Newest first: sorted by eventId descending, e.g. ids 3, 7, 5 come back as 7, 5, 3.
        final RealmResults<Event> events = getQuery(Event.class)
                .sort("eventId", Sort.DESCENDING)
                .findAll();
        return detach(events);
    }

    @Override
    public List<Event> getEvents(final int organizationId) {
        // No sort is applied, so the order is whatever the query yields.
        final RealmResults<Event> events = getQuery(Event.class)
                .equalTo("organizationId", organizationId)
                .findAll();
        return detach(events);
    }

    @Override
    public Event getEvent(final int eventId) {
        // findFirst gives null when no row has this eventId, and that result is passed to detach
        // as is.
        Event event = getQuery(Event.class)
                .equalTo("eventId", eventId)
                .findFirst();
        return detach(event);
    }

    @Override
    public void clearAllAndSaveEvents(final List<Event> events) {
        // All four tables are emptied and the new list is written in one transaction, so readers
        // see either the old data or the new, never the empty gap between them. An exception
        // inside cancels the whole transaction.
        getDataStore().executeTransaction(realm -> {

            getQuery(Event.class)
                    .findAll()
                    .deleteAllFromRealm();

            getQuery(EventText.class)
                    .findAll()
                    .deleteAllFromRealm();

            getQuery(Member.class)
                    .findAll()
                    .deleteAllFromRealm();

            getQuery(EventImage.class)
                    .findAll()
                    .deleteAllFromRealm();

            realm.copyToRealm(events);
        });
    }

    @Override
    public void deleteInsertEvent(final Event event) {
        // Same clearing as clearAllAndSaveEvents, so afterwards the store holds this one event and
        // nothing of the others.
        getDataStore().executeTransaction(realm -> {

            getQuery(Event.class)
                    .findAll()
                    .deleteAllFromRealm();

            getQuery(EventText.class)
                    .findAll()
                    .deleteAllFromRealm();

            getQuery(Member.class)
                    .findAll()
                    .deleteAllFromRealm();

            getQuery(EventImage.class)
                    .findAll()
                    .deleteAllFromRealm();

            realm.copyToRealm(event);
        });
    }

    @Override
    public void deleteEvent(final Event event) {
        getDataStore().executeTransaction(realm -> {
            // Only the Event row is removed; this block touches no EventText, Member or EventImage
            // rows.
            Event res = realm.where(Event.class)
                    .equalTo("eventId", event.getEventId())
                    .findFirst();
            // No match means there is nothing to delete, and the call ends quietly.
            if (res != null) {
                res.deleteFromRealm();
            }
        });
    }

    @Override
    public void saveEvent(final Event event) {
        getDataStore().executeTransaction(realm -> {
            // Removing this event's Member rows before the upsert means any member rows for this
            // eventId afterwards come only from what this copy writes.
            realm.where(Member.class)
                    .equalTo("eventId", event.getEventId())
                    .findAll()
                    .deleteAllFromRealm();

            // Upsert: an existing event with the same primary key is overwritten; otherwise a new
            // one is inserted.
            realm.copyToRealmOrUpdate(event);
        });
    }

    /**
     * APIをコールし、結果をEventBusに通知する
     * - FetchState
     * - FetchDetail
     * - FetchChat
     * - FetchAnnounce
     * - FetchImage
     */
    @Override
    public void fetchEventAllData(final int eventId) {
        // Created up front so that even the invalid-id path posts an event. Its response fields
        // all stay null there, which makes isFailedCommunication return true.
        EventAllDataFetchdEvent e = new EventAllDataFetchdEvent();

        if (!Event.isEnabledId(eventId)) {
            eventBus.post(e);
            return;
        }

        // Everything from here runs inside DcAsyncs.executeAsync with blocking execute() calls one
        // after another, so each step can act on the outcome of the one before.
        DcAsyncs.executeAsync(() -> {
            try {
                UserAccount account = sAccount.getAccount();
                RollerApiService apiService = getApiService();

                // イベント状態取得
                GetEventStateReqMessage stateReqMessage = new GetEventStateReqMessage();
                stateReqMessage.setAuthInfo(account);
                stateReqMessage.setEventId(eventId);
                Call<GetEventStateResMessage> reqState = apiService.getEventState(stateReqMessage);
                // The response is stored before the check, so subscribers can inspect it even when
                // the sequence stops here.
                e.resState = reqState.execute();
                ApiCommunicationEvent stateEvent = ApiCommunicationEvent.newInstance(reqState, e.resState);
                // A communication or authentication failure ends the sequence with only resState
                // set.
                if (stateEvent.isFailedCommunication() || stateEvent.isFailedAuthentication()) {
                    eventBus.post(e);
                    return;
                }

                // イベント詳細取得
                GetEventDetailReqMessage detailReqMessage = new GetEventDetailReqMessage();
                detailReqMessage.setAuthInfo(account);
                detailReqMessage.setEventId(eventId);
                // If detail fails, later requests are skipped, as its members are read below.
                e.resDetail = apiService.getEventDetail(detailReqMessage).execute();
                if (!e.resDetail.isSuccessful()) {
                    eventBus.post(e);
                    return;
                }

                // チャット取得
                GetChatListReqMessage chatReqMessage = new GetChatListReqMessage();
                chatReqMessage.setAuthInfo(account);
                EventChatRequest chatRequest = new EventChatRequest();
                chatRequest.setEventId(eventId);
                // Asks only for messages after the highest stored one: if the stored maximum is
                // 41, the request starts at 42.
                chatRequest.setMinSeqNo(sChat.getMaxChatSeq(eventId) + 1);
                chatReqMessage.setEvents(asList(chatRequest));
                // The chat response is stored without a success check; isFailedCommunication
                // reports an unsuccessful one later.
                e.resChat = apiService.getChatList(chatReqMessage).execute();

                // アナウンス取得
                GetChatAnnounceListReqMessage announceReqMessage = new GetChatAnnounceListReqMessage();
                EventChatRequest announceRequest = new EventChatRequest();
                announceReqMessage.setAuthInfo(account);
                announceRequest.setEventId(eventId);
                // Uses the same starting sequence as the chat request, plus the last announce
                // update date, so only newer or changed announcements are requested.
                announceRequest.setMinSeqNo(sChat.getMaxChatSeq(eventId) + 1);
                announceRequest.setLastUpdDate(sChat.getAnnounceLastUpdDate(eventId));
                announceReqMessage.setEvents(asList(announceRequest));
                e.resChatAnnounce = apiService.getChatAnnounceList(announceReqMessage).execute();

                // アイコン画像取得
                List<Member> members = Member.fromResMessages(eventId, e.resDetail.body().getEvent().getOrganizationId(), e.resDetail.body().getEvent().getMembers());
                List<String> colorCodeList = sImage.getMissingColorCodeList(ImageType.CHAT, members);
                // With no missing colors the request is skipped and resChatImage stays null, which
                // isFailedCommunication counts as success.
                if (!colorCodeList.isEmpty()) {
                    GetChatMessageImagesReqMessage imagesReqMessage = new GetChatMessageImagesReqMessage();
                    imagesReqMessage.setAuthInfo(account);
                    imagesReqMessage.setColors(colorCodeList);
                    e.resChatImage = apiService.downloadChatIconImages(imagesReqMessage).execute();
                }

                eventBus.post(e);

            } catch (IOException ex) {
                eventBus.post(e);
                Logger.e(ex, "all");
            }
        });
    }

    /*--------------------------------------------------------------------------------------------*
     * EventBus
     *--------------------------------------------------------------------------------------------*/
    static public class EventAllDataFetchdEvent {
        /**
         * Each field stays null when its step was never reached. The fields are public and written
         * directly by fetchEventAllData.
         */
        public Response<GetEventStateResMessage> resState;
        public Response<GetEventDetailResMessage> resDetail;
        public Response<GetChatListResMessage> resChat;
        public Response<GetChatAnnounceListResMessage> resChatAnnounce;
        public Response<GetChatMessageImagesResMessage> resChatImage;

        /**
         * True when any of state, detail, chat or announce is null or unsuccessful. The image
         * response is optional: null or successful counts as success, and only a present but
         * unsuccessful one fails. Example: four successful responses and no image request return
         * false.
         */
        public boolean isFailedCommunication() {
            if (resState == null || !resState.isSuccessful()) {
                return true;
            }
            if (resDetail == null || !resDetail.isSuccessful()) {
                return true;
            }
            if (resChat == null || !resChat.isSuccessful()) {
                return true;
            }
            if (resChatAnnounce == null || !resChatAnnounce.isSuccessful()) {
                return true;
            }

            if (resChatImage == null || resChatImage.isSuccessful()) {
                return false;
            }

            return true;
        }
    }


}
