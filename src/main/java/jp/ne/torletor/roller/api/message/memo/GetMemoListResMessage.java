/*
 * Response message whose memo list starts empty rather than null and has no setter.
 */
package jp.ne.torletor.roller.api.message.memo;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * メモ一覧取得
 * </pre>
 */
public class GetMemoListResMessage extends BaseResMessage {

    /** メモ一覧 */
    private List<MemoInfo> memos = Lists.newArrayList();

    /**
     * Returns the live list, not a copy, so adding to it changes this response.
     */
    public List<MemoInfo> getMemos() {
        return memos;
    }
}
