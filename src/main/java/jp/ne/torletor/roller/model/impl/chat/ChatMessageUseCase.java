/*
 * Drives chat for one event on behalf of the UI: it reads cached messages and announcements from
 * the chat service, sends text or image messages through the REST API, and polls for new messages.
 * Sends are asynchronous, and each outcome is wrapped in a SendChatApiEvent and pushed to the
 * default bus. A successful send triggers a message refresh; for images, that refresh also stores
 * the sent bytes locally under the sequence number the server returned. Polling keeps its state in
 * the handler and runnable fields and runs on the Looper of the thread that started it.
 */
package jp.ne.torletor.roller.model.impl.chat;

import android.os.Handler;

import com.annimon.stream.Optional;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.SendChatApiEvent;
import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.chat.ChatImage;
import jp.ne.torletor.roller.api.message.chat.SendChatReqMessage;
import jp.ne.torletor.roller.api.message.chat.SendChatResMessage;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.ChatAnnounce;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.chat.IChatMessageUseCase;
import jp.ne.torletor.roller.object.chat.ChatAnnounceListItem;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatMessageUseCase extends BaseUseCase implements IChatMessageUseCase {

    @Inject
    RollerApiService apiService;

    @Inject
    IAccountService sAccount;

    @Inject
    IChatService sChat;

    @Inject
    IMemberService sMember;

    private final AtomicInteger lockedAnnounce = new AtomicInteger(0);

    @Inject
    public ChatMessageUseCase() {
    }

    @Override
    public List<Chat> getChatMessages(int eventId) {
        return sChat.getChatMessages(eventId);
    }

    @Override
    public synchronized void fetchChatMessage(int eventId, PagingApiCallback callback) {
        sChat.fetchChatMessages(eventId, callback);
    }

    @Override
    public List<ChatAnnounceListItem> getAnnounceList(int eventId) {
        List<ChatAnnounce> chatAnnounce = sChat.getChatAnnounce(eventId);
        if (chatAnnounce == null || chatAnnounce.isEmpty()) {
            return Lists.newArrayList();
        }

        List<ChatAnnounceListItem> res = new ArrayList<>();
        for (ChatAnnounce c : chatAnnounce) {
            ChatAnnounceListItem item = new ChatAnnounceListItem();

            Optional<Chat> chatMessage = sChat.getChatMessage(eventId, c.getSeqNo());
            // Announcements whose message is not stored locally are dropped, so the result can be
            // shorter than the announcement list: three announcements with only seq 4 and 7 cached
            // give two rows.
            if (chatMessage.isEmpty()) {
                continue;
            }
            item.setSeqNo(c.getSeqNo());
            item.setText(chatMessage.get().getMessage());
            if (chatMessage.get().isImage()) {
                // Image messages show a fixed localized label instead of their message text,
                // overwriting the text set just above.
                item.setText(RollerApplication.get().getResources().getString(R.string.chat_announce_text_image));
            }
            if (chatMessage.get().isFromAdmin()) {
                item.setUserName(Constants.ADMINISTRATOR_NAME);
            } else {
                // Non-admin senders are resolved to a display name through the member service by
                // sender id.
                item.setUserName(sMember.getMember(chatMessage.get().getFromUserId()).getUserName());
            }
            res.add(item);

        }
        return res;
    }

    @Override
    public UserAccount getUserAccount() {
        return sAccount.getAccount();
    }

    @Override
    public void sendChatMessage(int eventId, String message, Integer toUserId, LatLng latLng) {
        Position position = new Position();
        if (latLng != null) {
            position.setLatitude(latLng.latitude);
            position.setLongitude(latLng.longitude);
        }
        UserAccount account = sAccount.getAccount();

        final SendChatReqMessage req = new SendChatReqMessage();
        req.setUserId(account.getUserId());
        req.setAuthToken(account.getAuthToken());
        req.setEventId(eventId);
        req.setMessage(message);
        req.setFromUserId(globalProperties().getAccount().getUserId());
        req.setToUserId(toUserId);
        req.setPosition(position);

        Call<SendChatResMessage> call = apiService.sendChat(req);
        call.enqueue(new Callback<SendChatResMessage>() {
            @Override
            public void onResponse(Call<SendChatResMessage> call, Response<SendChatResMessage> response) {
                // A null image tells the shared handler that there are no bytes to cache after the
                // refresh.
                onResponseSendChat(req, null, call, response);
            }

            @Override
            public void onFailure(Call<SendChatResMessage> call, Throwable t) {
                onFailureSendChat(req, null, call, t);
            }
        });
    }

    /**
     * Shared completion path for text and image sends: it pushes exactly one event on every
     * branch, and starts a message refresh only when communication succeeded and the token was
     * accepted.
     */
    private void onResponseSendChat(SendChatReqMessage req, ChatImage img, Call<SendChatResMessage> call, Response<SendChatResMessage> response) {
        Logger.d(response.toString());

        SendChatApiEvent event = new SendChatApiEvent(call, response);
        event.setEventId(req.getEventId());
        event.setReqMessage(req);
        event.setReqImage(img);

        if (event.isFailedCommunication()) {
            event.pushToDefault();
            return;
        }

        // A rejected auth token is reported in the response body; the event is still delivered so
        // listeners can react, but no refresh is started.
        if (!response.body().getIsAuthToken()) {
            event.pushToDefault();
            return;
        }

        event.pushToDefault();

        // バックグラウンドでChatも取得する
        fetchChatMessage(req.getEventId(), new PagingApiCallback() {
            @Override
            public void onAllComplete() {
                // Text sends end here. For images, the bytes are saved only once the refreshed
                // message with the server-assigned event id and sequence number exists locally, so
                // the cached image is always tied to a stored message.
                if (img == null) {
                    return;
                }
                final SendChatResMessage response = event.getResponseBody();
                Optional<Chat> chatMessage = sChat.getChatMessage(response.getEventId(), response.getSeqNo());
                if (chatMessage.isEmpty()) {
                    return;
                }

                jp.ne.torletor.roller.db.entity.ChatImage chatImage = new jp.ne.torletor.roller.db.entity.ChatImage();
                chatImage.setEventId(response.getEventId());
                chatImage.setSeqNo(response.getSeqNo());
                chatImage.setImageData(event.getReqImage().getData());

                sChat.saveChatImage(response.getEventId(), response.getSeqNo(), chatImage);
            }
        });
    }

    /**
     * Builds the event without a response and attaches the throwable, so listeners receive network
     * failures through the same event type as server responses.
     */
    private void onFailureSendChat(SendChatReqMessage req, ChatImage img, Call<SendChatResMessage> call, Throwable t) {
        Logger.e(t, "Failed sendChat");
        SendChatApiEvent event = new SendChatApiEvent(call);
        event.setEventId(req.getEventId());
        event.setReqMessage(req);
        event.setReqImage(img);
        event.setError(t);
        event.pushToDefault();
    }

    @Override
    public void sendChatImage(int eventId, ChatImage img, Integer toUserId, LatLng latLng) {
        Position position = new Position();
        if (latLng != null) {
            position.setLatitude(latLng.latitude);
            position.setLongitude(latLng.longitude);
        }

        UserAccount account = sAccount.getAccount();

        final SendChatReqMessage req = new SendChatReqMessage();
        req.setAuthInfo(account);
        req.setEventId(eventId);
        req.setMessage(null);
        req.setFromUserId(account.getUserId());
        req.setToUserId(toUserId);
        req.setPosition(position);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), img.getData());

        Call<SendChatResMessage> call = apiService.sendChatImage(req, img.getPath(), requestBody);
        call.enqueue(new Callback<SendChatResMessage>() {
            @Override
            public void onResponse(Call<SendChatResMessage> call, Response<SendChatResMessage> response) {
                onResponseSendChat(req, img, call, response);
            }

            @Override
            public void onFailure(Call<SendChatResMessage> call, Throwable t) {
                onFailureSendChat(req, img, call, t);
            }
        });
    }

    /**
     * Polling state shared by start and stop; both fields are null whenever no loop is running.
     */
    private Handler handler;
    private Runnable updateRunnable;

    @Override
    public void startUpdatingChatMessage(int eventId) {
        stopUpdatingChatMessage();

        handler = new Handler();
        // Polls chat messages every 15 seconds until stopped
        updateRunnable = () -> {
            fetchChatMessage(eventId, new PagingApiCallback() {
                @Override
                public void onAllComplete() {

                }
            });
            // The next run is scheduled right after fetchChatMessage returns rather than from
            // onAllComplete, so the 15-second cycle does not wait for a fetch to finish.
            handler.postDelayed(updateRunnable, 15000);
        };

        // The first fetch is posted at once instead of after 15 seconds.
        handler.post(updateRunnable);
    }

    @Override
    public void stopUpdatingChatMessage() {
        if (handler != null) {
            // Removing the pending delayed run is what ends the loop.
            handler.removeCallbacks(updateRunnable);
        }
        updateRunnable = null;
        handler = null;
    }
}
