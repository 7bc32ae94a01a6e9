/*
 * Coordinates event-related work between the local services and the remote API. Fetch methods
 * build a request message stamped with the current user account, enqueue it asynchronously, and
 * rely on EventPublishCallback to turn the response into a bus event. Overridden onBeforePublish
 * hooks persist or attach response data only when communication and authentication both succeeded.
 * Read methods such as getEventList and getEvent go straight to the event service without a
 * request. Starting and stopping location sharing both flush pending location records before
 * changing the stored event.
 */
package jp.ne.torletor.roller.model.impl.event;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.DownloadImageApiEvent;
import jp.ne.torletor.roller.api.event.GetEventDetailApiEvent;
import jp.ne.torletor.roller.api.event.GetEventListApiEvent;
import jp.ne.torletor.roller.api.event.GetEventStateApiEvent;
import jp.ne.torletor.roller.api.message.event.GetEventDetailReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventDetailResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventListReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventListResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventStateReqMessage;
import jp.ne.torletor.roller.api.message.image.ColorImagePair;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesReqMessage;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesResMessage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.event.IEventListUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

import retrofit2.Response;

public class EventListUseCase extends BaseUseCase implements IEventListUseCase {

    /**
     * The factory fills this field separately from the base-class injectSAccount call, drawing
     * from the same provider each time.
     */
    @Inject IAccountService sAccount;
    @Inject IEventService sEvent;
    @Inject IMemberService sMember;
    @Inject IImageService sImage;
    @Inject ILocationService sLocation;
    @Inject IOrganizationService sOrganization;
    /**
     * Its request methods return call objects that are enqueued, so every API request here
     * completes asynchronously after the calling method has returned.
     */
    @Inject RollerApiService apiService;

    @Inject
    public EventListUseCase() {
    }

    @Override
    public List<Event> getEventList() {
        // Returns what the event service holds; no request is made, so fetchEventList is the way
        // to refresh from the server.
        return sEvent.getAllEvents();
    }

    @Override
    public boolean fetchEventList() {
        // With no organization, no request is sent and false is returned; true only means the
        // request was queued, not that it succeeded.
        if (sOrganization.getOrganizations().isEmpty()) {
            return false;
        }

        UserAccount userAccount = getUserAccount();

        GetEventListReqMessage reqMessage = new GetEventListReqMessage();
        // The request carries auth info from getUserAccount(), as does every request built in this
        // class.
        reqMessage.setAuthInfo(userAccount);

        apiService.getEventList(reqMessage)
                .enqueue(new EventPublishCallback<GetEventListResMessage>(
                        call -> new GetEventListApiEvent(call)) {

                    @Override
                    protected void onBeforePublish(ApiCommunicationEvent<GetEventListResMessage> event) {
                        super.onBeforePublish(event);

                        // The body is read only after both checks pass; on failure the bus event
                        // is published with no list attached.
                        if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                            GetEventListResMessage message = event.getResponseBody();
                            // An empty event list leaves the bus event's list unset; otherwise the
                            // entries are converted to Event entities and attached. The cast holds
                            // because this callback's lambda creates a GetEventListApiEvent.
                            if (!message.getEvents().isEmpty()) {
                                ((GetEventListApiEvent)event).setEventList(Event.fromResMessages(message.getEvents()));
                            }
                        }
                    }
                });

        return true;
    }

    @Override
    public Event getEvent(int eventId) {
        return sEvent.getEvent(eventId);
    }

    @Override
    public void fetchEventState(int eventId) {

        GetEventStateReqMessage reqMessage = new GetEventStateReqMessage();
        reqMessage.setAuthInfo(getUserAccount());
        reqMessage.setEventId(eventId);

        // No hook is overridden here, so the state response is published without any local side
        // effect.
        apiService.getEventState(reqMessage)
                .enqueue(new EventPublishCallback<>(call -> {
                    // eventId is captured by the lambda and set on the event, letting subscribers
                    // tell which event's state arrived.
                    GetEventStateApiEvent event = new GetEventStateApiEvent(call);
                    event.setEventId(eventId);
                    return event;
                }));
    }

    @Override
    public void fetchEventDetail(int eventId) {
        GetEventDetailReqMessage reqMessage = new GetEventDetailReqMessage();
        reqMessage.setAuthInfo(getUserAccount());
        reqMessage.setEventId(eventId);

        apiService.getEventDetail(reqMessage)
                .enqueue(new EventPublishCallback<GetEventDetailResMessage>(call -> {
                    // As in fetchEventState, the captured eventId is attached to the published
                    // event.
                    GetEventDetailApiEvent event = new GetEventDetailApiEvent(call);
                    event.setEventId(eventId);
                    return event;
                }) {

                    @Override
                    protected void onBeforePublish(ApiCommunicationEvent<GetEventDetailResMessage> event) {
                        super.onBeforePublish(event);

                        if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                            // 取得したイベント詳細を保存
                            GetEventDetailResMessage message = event.getResponseBody();
                            // Only reached on successful communication and authentication; a
                            // failed call leaves the stored event untouched.
                            sEvent.saveEvent(Event.fromResMessage(message.getEvent()));
                        }
                    }
                });
    }

    /**
     * Pending location records are sent before the event is saved; stopShareLocations uses the
     * same order but deletes the event instead.
     */
    @Override
    public void startShareLocations(Event event) {
        // 一度未転送の履歴を消化
        sLocation.sendRecordLocations();

        // 位置情報共有処理
        sEvent.saveEvent(event);
    }

    @Override
    public void stopShareLocations(Event event) {
        // 一度未転送の履歴を消化
        sLocation.sendRecordLocations();

        // 位置情報共有処理停止
        sEvent.deleteEvent(event);
    }

    @Override
    public void downloadImageData(int eventId) {

        // Finds the chat colors of this event's members that have no stored image, so only those
        // are requested from the server.
        List<Member> members = sMember.getMembers(eventId);
        List<String> missingColorCodeList = sImage.getMissingColorCodeList(ImageType.CHAT, members);

        // 固定色を取得対象に追加
        missingColorCodeList.add(Constants.ADMIN_CHAT_COLOR);

        if (missingColorCodeList.isEmpty()) {
            // ダウンロード対象が無いのでbusevent作って処理終わる
            DownloadImageApiEvent event = new DownloadImageApiEvent(null,
                    Response.success(new GetChatMessageImagesResMessage()));
            // パラメータセット
            event.setEventId(eventId);
            // イベントを発行
            event.pushToDefault();
            return;
        }

        // 未保持の色の画像をダウンロード
        GetChatMessageImagesReqMessage reqMessage = new GetChatMessageImagesReqMessage();

        reqMessage.setAuthInfo(getUserAccount());
        // The fixed admin color is always in the requested list, added after the member-based
        // lookup.
        reqMessage.setColors(missingColorCodeList);

        apiService.downloadChatIconImages(reqMessage)
                .enqueue(new EventPublishCallback<GetChatMessageImagesResMessage>(call -> {
                    DownloadImageApiEvent event = new DownloadImageApiEvent(call);
                    // パラメータセット
                    event.setEventId(eventId);
                    return event;
                }) {
                    @Override
                    protected void onBeforePublish(ApiCommunicationEvent<GetChatMessageImagesResMessage> event) {
                        super.onBeforePublish(event);

                        if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                            // 取得した画像を保存
                            GetChatMessageImagesResMessage responseBody = event.getResponseBody();
                            // Each returned color and image pair is stored as a CHAT image under
                            // its color code.
                            for (ColorImagePair colorImagePair : responseBody.getColorImagePair()) {
                                sImage.insertImage(ImageType.CHAT,
                                        colorImagePair.getColor(),
                                        colorImagePair.getImg());
                            }
                        }
                    }
                });
    }

    @Override
    public void fetchMyLocations(int eventId) {

        // 位置情報のサーバ同期
        sLocation.fetchPagingMyLocations(new PagingApiCallback() {
            // The completion hook is empty, so this method triggers the sync and reports nothing
            // back to its caller.
            @Override
            public void onAllComplete() {
            }
        });
    }
}
