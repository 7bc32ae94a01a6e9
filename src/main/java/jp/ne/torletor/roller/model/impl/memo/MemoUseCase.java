/*
 * Sends a user's text and image memos to the server through RollerApiService and mirrors each
 * accepted memo into local storage through IMemoService, which also serves the stored memo list
 * and paged fetches. Text sends are gated by the static locked flag, so only one is in flight at a
 * time: the flag is set before the request and cleared in the callback or when setup throws. Image
 * sends have no such gate; COUNT_SENDING_IMAGE goes up once per call and comes down once on
 * response, failure or setup error. In both paths the local Memo takes its sequence number from
 * the server response.
 */
package jp.ne.torletor.roller.model.impl.memo;

import com.annimon.stream.Optional;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.ConcurrentHashMultiset;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.SendChatApiEvent;
import jp.ne.torletor.roller.api.event.SendMemoApiEvent;
import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.memo.MemoImage;
import jp.ne.torletor.roller.api.message.memo.SendMemoReqMessage;
import jp.ne.torletor.roller.api.message.memo.SendMemoResMessage;
import jp.ne.torletor.roller.db.entity.Memo;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.memo.IMemoUseCase;
import jp.ne.torletor.roller.service.interfaces.IMemoService;
import jp.ne.torletor.roller.utility.DcImages;
import jp.ne.torletor.roller.utility.DcViews;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MemoUseCase extends BaseUseCase implements IMemoUseCase {

    /**
     * Number of image uploads started but not yet answered, shared by every instance because it is
     * static; for example two sends in flight give 2, and the first response brings it back to 1.
     */
    private static final AtomicInteger COUNT_SENDING_IMAGE = new AtomicInteger(0);
    private static final AtomicBoolean isAfterSend = new AtomicBoolean(false);
    private static final ConcurrentHashMultiset<SendChatApiEvent> SEND_IMAGE_EVENT_CACHE = ConcurrentHashMultiset.create();

    /**
     * Static, so it blocks overlapping text sends across all MemoUseCase instances, whereas
     * synchronized on the methods only serializes calls on one instance.
     */
    private static AtomicBoolean locked = new AtomicBoolean(false);

    @Inject
    RollerApiService apiService;

    @Inject
    IMemoService sMemo;

    @Inject
    public MemoUseCase() {}

    @Override
    public List<Memo> getUserMemos() {
        return sMemo.getUserMemos();
    }

    @Override
    public Optional<Memo> getUserMemo(int memoId) {
        return sMemo.getUserMemo(memoId);
    }

    /**
     * Hands the paged fetch to IMemoService with an empty PagingApiCallback subclass, so only that
     * class's default handling runs on each page.
     */
    @Override
    public synchronized void fetchUserMemos() {
        sMemo.fetchPagingUserMemos(new PagingApiCallback() {});
    }

    /**
     * While an earlier text send is unanswered, this returns after a toast and sends nothing; the
     * caller gets no other signal.
     */
    @Override
    public synchronized void sendUserMemo(String sendMemo, LatLng location) {
        try {
            if (locked.get()) {
                DcViews.showToast(RollerApplication.get(), "通信中です");
                return;
            }

            // Set before anything that can throw, so the catch below or the response callback is
            // always the one that clears it.
            locked.set(true);

            Position position = new Position();
            // With a null location the Position is sent as newly constructed, and the local memo
            // below gets no coordinates.
            if (location != null) {
                position.setLatitude(location.latitude);
                position.setLongitude(location.longitude);
            }

            UserAccount userAccount = getUserAccount();
            SendMemoReqMessage message = new SendMemoReqMessage();
            message.setAuthInfo(userAccount);
            message.setMessage(sendMemo);
            message.setPosition(position);
            apiService.sendMemo(message).enqueue(new EventPublishCallback<SendMemoResMessage>(call -> new SendMemoApiEvent(call)) {

                @Override
                protected void onBeforePublish(ApiCommunicationEvent<SendMemoResMessage> event) {
                    // The base handling runs first; the memo is then saved only when both
                    // communication and authentication succeeded, using the server's sequence
                    // number.
                    super.onBeforePublish(event);
                    if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                        // ローカルDB保存
                        Memo memo = new Memo();
                        memo.setSeqNo(event.getResponseBody().getSeqNo());
                        memo.setMessage(sendMemo);
                        memo.setPostedDate(new Date());
                        if (location != null) {
                            memo.setPostedLatitude(location.latitude);
                            memo.setPostedLongitude(location.longitude);
                        }
                        sMemo.saveUserMemo(memo);
                    }
                    // Cleared whatever the outcome this callback sees, so a failed or rejected
                    // send does not block the next one.
                    locked.set(false);
                }
            });

        } catch (Exception e) {
            // Unlocks before rethrowing so an error while building or enqueuing the request does
            // not leave text sends blocked.
            locked.set(false);
            throw e;
        }
    }

    /**
     * Unlike the text path this is not synchronized and not locked, so several images can upload
     * at once; each call still deletes the temporary file before returning.
     */
    @Override
    public void sendUserMemoImage(File file, String path, LatLng location) {

        try {
            // Incremented first so that exactly one decrement follows on every path: response,
            // failure, or the catch below.
            COUNT_SENDING_IMAGE.incrementAndGet();

            // データ作成
            final byte[] resizedJpegByteArray = DcImages.getResizedJpegByteArray(file);
            final MemoImage memoImage = new MemoImage();
            memoImage.setData(resizedJpegByteArray);
            memoImage.setPath(path);

            SendMemoReqMessage message = new SendMemoReqMessage();
            message.setAuthInfo(getUserAccount());
            Position position = new Position();
            if (location != null) {
                position.setLatitude(location.latitude);
                position.setLongitude(location.longitude);
            }
            message.setPosition(position);

            // The body is built from the resized byte array, not from the file, which is why the
            // file can be deleted right after enqueueing.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), memoImage.getData());

            // The event factory attaches the request image so subscribers can tell which upload
            // the result belongs to.
            apiService.sendMemoImage(message, memoImage.getPath(), body).enqueue(new EventPublishCallback<SendMemoResMessage>(call -> {
                SendMemoApiEvent event = new SendMemoApiEvent(call);
                event.setReqImage(memoImage);
                return event;
            }) {
                @Override
                public void onResponse(Call<SendMemoResMessage> call, Response<SendMemoResMessage> response) {
                    // The local image memo has an empty message and the image flag set. Its
                    // sequence number comes from the server response, so an error answer saves
                    // nothing.
                    if (response.isSuccessful() && response.body() != null) {
                        Memo memo = new Memo();
                        memo.setSeqNo(response.body().getSeqNo());
                        memo.setMessage("");
                        memo.setPostedDate(new Date());

                        if (location != null) {
                            memo.setPostedLatitude(location.latitude);
                            memo.setPostedLongitude(location.longitude);
                        }

                        memo.setIsImage(true);

                        jp.ne.torletor.roller.db.entity.MemoImage mi =new jp.ne.torletor.roller.db.entity.MemoImage();
                        mi.setImageData(memoImage.getData());
                        // The image row reuses the memo's server sequence number and links back to
                        // the memo, so both are saved through one call.
                        mi.setSeqNo(memo.getSeqNo());
                        mi.setMemo(memo);
                        sMemo.saveUserMemoImage(mi);
                    }
                    // Runs after the local save, and the counter drops only after the base
                    // callback has finished.
                    super.onResponse(call, response);
                    COUNT_SENDING_IMAGE.decrementAndGet();
                }

                @Override
                public void onFailure(Call<SendMemoResMessage> call, Throwable t) {
                    super.onFailure(call, t);
                    COUNT_SENDING_IMAGE.decrementAndGet();
                }
            });
        } catch (Exception e) {
            // The counter is rebalanced and the caller gets the error as a failed send.
            COUNT_SENDING_IMAGE.decrementAndGet();
            // There is no Call here, so the event carries only the exception and is pushed by
            // itself.
            SendMemoApiEvent event = new SendMemoApiEvent(null);
            event.setError(e);
            event.pushToDefault();
        }

        // 一時ファイル削除
        if (file.exists()) {
            file.delete();
        }
    }
}
