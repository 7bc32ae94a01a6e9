/*
 * Keeps the user's memos in the local data store and loads them from the server, either in one
 * request or page by page. Local reads query the Memo table using seqNo as the ordering key, and
 * getMaxSeqNo and getMinSeqNo give 0 when the table is empty. Once any memo exists, saveUserMemos
 * adds only memos newer than the stored maximum. The paging path first asks the server for its
 * highest seqNo. It then requests consecutive seqNo ranges, saving each page before reporting it
 * to the PagingApiCallback, until the stored memos or the requested range reach that number.
 */
package jp.ne.torletor.roller.service.impl;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.event.GetMemoListApiEvent;
import jp.ne.torletor.roller.api.message.memo.GetMemoListReqMessage;
import jp.ne.torletor.roller.api.message.memo.GetMemoListResMessage;
import jp.ne.torletor.roller.api.message.memo.MemoMaxSeqReqMessage;
import jp.ne.torletor.roller.api.message.memo.MemoMaxSeqResMessage;
import jp.ne.torletor.roller.db.entity.Memo;
import jp.ne.torletor.roller.db.entity.MemoImage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * メモサービス
 *
 */
public class MemoService extends AbstractRollerService implements IMemoService {

    /**
     * Supplies the signed-in account used as auth info in every request made here.
     */
    @Inject GlobalProperties globalProperties;

    @Inject
    public MemoService() {
    }

    @Override
    public boolean existsMemos() {
        return getQuery(Memo.class).count() != 0;
    }

    /**
     * ユーザーメモを取得.
     * @return
     */
    @Override
    public List<Memo> getUserMemos() {
        return detach(getQuery(Memo.class).findAll());
    }

    @Override
    public Optional<Memo> getUserMemo(int seqNo) {
        return Optional.ofNullable(detach(getQuery(Memo.class)
                .equalTo("seqNo", seqNo)
                .findFirst()));
    }

	@Override
	public MemoImage saveUserMemoImage(MemoImage memoImage) {
        // copyToRealmOrUpdate overwrites a stored image with the same primary key; the saved image
        // is then read back by seqNo.
        getDataStore().executeTransaction(realm -> realm.copyToRealmOrUpdate(memoImage));
		return detach(getQuery(MemoImage.class).equalTo("seqNo", memoImage.getSeqNo()).findFirst());
	}

    @Override
    public int getMaxSeqNo() {
        // Realm's max returns null when no rows match, so the empty case is answered with 0 before
        // intValue could be called on null.
        if (!existsMemos()){
            return 0;
        } else {
		    return getQuery(Memo.class).max("seqNo").intValue();
        }
    }

    @Override
    public int getMinSeqNo() {
        // Same guard as getMaxSeqNo: an empty table gives 0 instead of a null from min.
        if (!existsMemos()){
            return 0;
        } else {
		    return getQuery(Memo.class).min("seqNo").intValue();
        }
    }

    /**
     * メモを保存.
     *
     * このメモは新規に作成されたメモとして扱う
     *
     * @param memo
     */
    @Override
    synchronized public void saveUserMemo(Memo memo){
        // This uses copyToRealm rather than copyToRealmOrUpdate, so the memo is inserted as a new
        // object and not merged into a stored one.
        getDataStore().executeTransaction(realm -> realm.copyToRealm(memo));
    }

    /**
     * ユーザーメモリストを保存.
     * @param memos
     */
    @Override
    synchronized public void saveUserMemos(List<Memo> memos) {
        getDataStore().executeTransaction(realm -> {
            // Only memos with seqNo above the stored maximum are kept. For example, with 30 as the
            // highest stored seqNo, incoming 29, 30 and 31 leave just 31 to add, and stored memos
            // are not updated. The method holds the object's lock, so two page callbacks cannot
            // interleave their maximum checks.
            if (existsMemos()) {
                // 最新の物を追加
                // もっと効率の良い、差分を取る限りで良いのでは.
                int currentMaxSeqNo = getMaxSeqNo();
                realm.copyToRealmOrUpdate(Stream.of(memos).filter(p->p.getSeqNo() > currentMaxSeqNo).toList());
            } else {
                // 全て追加
                realm.copyToRealmOrUpdate(memos);
            }
        });
    }

    @Override
    synchronized public boolean fetchUserMemos() {

        // A full download only happens while nothing is stored. false means no request was sent,
        // and true means only that one was enqueued.
        if (existsMemos()) {
            return false;
        }

        try {
            GetMemoListReqMessage req = new GetMemoListReqMessage();
            req.setAuthInfo(globalProperties.getAccount());

            getApiService().getMemoList(req).enqueue(new EventPublishCallback<GetMemoListResMessage>(call -> new GetMemoListApiEvent(call)) {
                @Override
                protected void onBeforePublish(ApiCommunicationEvent<GetMemoListResMessage> event) {
                    super.onBeforePublish(event);
                    // Only responses that succeed in both communication and authentication are
                    // converted to memos and saved.
                    if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                            List<Memo> memos = Memo.fromResMessage(event.getResponseBody());
                            // メモを保存する
                            saveUserMemos(memos);
                    }
                }
            });

            return true;
        } catch (Exception e){
            throw e;
        }
    }


    /**
     * サーバー上のメモの最大SeqNoを取得する.
     */
    @Override
    public void fetchMaxSeq(Callback<MemoMaxSeqResMessage> callback){
        // アカウント情報を取得する
        UserAccount account = globalProperties.getAccount();
        MemoMaxSeqReqMessage req = new MemoMaxSeqReqMessage();
        req.setAuthInfo(account);
        getApiService().maxSeqMemo(req).enqueue(callback);
    }

    /**
     * One step of the paging loop. It requests the seqNo range just after pagedSeqNo or the stored
     * maximum, whichever is higher, and the response callback calls it again with that range's
     * end.
     */
    private void fetchPagingUserMemos(int serverMaxSeq, int pagedSeqNo, PagingApiCallback paCallback) {
        GetMemoListReqMessage req = new GetMemoListReqMessage();
        req.setAuthInfo(globalProperties.getAccount());
        // Resumes after the highest stored memo or the previous page (pagedSeqNo), whichever is
        // higher; an empty store starts at 0 rather than 1.
        int minSeqNo = Math.max(getMaxSeqNo(), pagedSeqNo);
        if (minSeqNo != 0) {
            minSeqNo += 1;
        }
        req.setMinSeqNo(minSeqNo);
        // Example: a stored maximum of 40 and pagedSeqNo 0 give a request for 41 to 41 +
        // PAGING_SIZE. The next step passes that upper bound as pagedSeqNo, so its range starts
        // one past it.
        int maxSeqNo = minSeqNo + Constants.PAGING_SIZE;
        req.setMaxSeqNo(maxSeqNo);

        getApiService().getMemoList(req).enqueue(new EventPublishCallback<GetMemoListResMessage>(call -> new GetMemoListApiEvent(call)) {
            @Override
            protected void publish(ApiCommunicationEvent<GetMemoListResMessage> event) {
                // Saving comes before super.publish and paCallback.onComplete, so both run with
                // the page already stored, and the getMaxSeqNo check below already counts it.
                if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                    List<Memo> memos = Memo.fromResMessage(event.getResponseBody());
                    // メモを保存する
                    saveUserMemos(memos);

                    super.publish(event);
                    paCallback.onComplete(req.getMinSeqNo(), req.getMaxSeqNo(), event);

                    // Stops once the local maximum or this page reaches the server's; else the
                    // page after this one is requested.
                    if (getMaxSeqNo() >= serverMaxSeq || maxSeqNo >= serverMaxSeq) {
                        paCallback.onAllComplete();
                    } else {
                        // さらに続ける
                        fetchPagingUserMemos(serverMaxSeq, maxSeqNo, paCallback);
                    }

                } else {
                    // エラーを連絡
                    super.publish(event);
                    // A failed page is still published and then reported with its requested range.
                    // No further page is requested, so the loop ends here.
                    paCallback.onError(req.getMinSeqNo(), req.getMaxSeqNo(), event);
                }
            }
        });
    }

    /**
     * ユーザーメモを全て取得する（再起をつかう）.
     */
    @Override
    public void fetchPagingUserMemos(PagingApiCallback paCallback){

        // 最大SeqNo数を取得する
        fetchMaxSeq(new Callback<MemoMaxSeqResMessage>() {
            @Override
            public void onResponse(Call<MemoMaxSeqResMessage> call, Response<MemoMaxSeqResMessage> response) {
                ApiCommunicationEvent<MemoMaxSeqResMessage> event = new ApiCommunicationEvent<MemoMaxSeqResMessage>(call, response) {};
                // A failed or unauthenticated reply goes to onErrorFetchMaxSeq and no page is
                // requested; response.body() is read only after these checks.
                if (event.isFailedCommunication() || event.isFailedAuthentication()) {
                    paCallback.onErrorFetchMaxSeq(event);
                    return;
                }

                // The first step starts with pagedSeqNo 0, so its range begins just after the
                // stored maximum, or at 0 for an empty store.
                int serverMaxSeq = response.body().getMaxSeq();
                // Maxを取得（ここらへんあとで考える）
                paCallback.onFetchedMaxSeq(serverMaxSeq);
                // 再起実行開始
                fetchPagingUserMemos(serverMaxSeq, 0, paCallback);
            }

            @Override
            public void onFailure(Call<MemoMaxSeqResMessage> call, Throwable t) {
                // Network-level failures arrive here without a response. The throwable is attached
                // to a response-less event, so the same error callback handles both kinds of
                // failure.
                ApiCommunicationEvent<MemoMaxSeqResMessage> event = new ApiCommunicationEvent<MemoMaxSeqResMessage>(call) {
                    { // フェッチでエラー時
                        setError(t);
                    }
                };
                paCallback.onErrorFetchMaxSeq(event);
            }
        });
    }
}
