/*
 * Declares operations on the user's memos, identified by sequence number. Fetching either reports
 * a boolean or goes through a PagingApiCallback, and the server maximum arrives through a Retrofit
 * Callback. Stored memos can be listed, checked for, looked up as an Optional, and saved singly or
 * in bulk; images are saved and returned as MemoImage, and getMinSeqNo and getMaxSeqNo give the
 * stored bounds.
 */
package jp.ne.torletor.roller.service.interfaces;

import com.annimon.stream.Optional;

import java.io.Serializable;
import java.util.List;

import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.message.memo.MemoMaxSeqResMessage;
import jp.ne.torletor.roller.db.entity.Memo;
import jp.ne.torletor.roller.db.entity.MemoImage;

import retrofit2.Callback;

public interface IMemoService extends Serializable {
    boolean fetchUserMemos();

    void fetchPagingUserMemos(PagingApiCallback callback);

    void fetchMaxSeq(Callback<MemoMaxSeqResMessage> callback);

    int getMinSeqNo();

    int getMaxSeqNo();

    void saveUserMemos(List<Memo> memos);

    MemoImage saveUserMemoImage(MemoImage image);

    boolean existsMemos();

    List<Memo> getUserMemos();

    Optional<Memo> getUserMemo(int seqNo);

    void saveUserMemo(Memo memo);
}
