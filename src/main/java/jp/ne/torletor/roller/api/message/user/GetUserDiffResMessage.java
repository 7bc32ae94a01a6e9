/*
 * Response to the member-diff request, carrying the members not yet fetched as MemberInfo entries
 * in a list that starts empty.
 */
package jp.ne.torletor.roller.api.message.user;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.api.message.event.MemberInfo;

/**
 * <pre>
 * イベントメンバー差分取得
 * </pre>
 */
public class GetUserDiffResMessage extends BaseResMessage {

    /** 未取得メンバー一覧 */
    private List<MemberInfo> members = Lists.newArrayList();

    /**
     * Returns the live list rather than a copy.
     */
    public List<MemberInfo> getMembers() {
        return members;
    }
}
