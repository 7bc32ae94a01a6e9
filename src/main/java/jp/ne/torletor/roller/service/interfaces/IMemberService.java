/*
 * Declares member operations: fetching an event's member diff through a Retrofit Callback, looking
 * up a member by event and user id or by user id alone, listing an event's members with or without
 * the current user, and adding MemberInfo entries to an event, which returns an Event.
 */
package jp.ne.torletor.roller.service.interfaces;

import java.io.Serializable;
import java.util.List;

import jp.ne.torletor.roller.api.message.event.MemberInfo;
import jp.ne.torletor.roller.api.message.user.GetUserDiffResMessage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;

import retrofit2.Callback;

public interface IMemberService extends Serializable {
    void fetchMembers(int eventId, Callback<GetUserDiffResMessage> callback);

    Member getMember(int eventId, int userId);

    Member getMember(int userId);

    List<Member> getMembers(int eventId);

    List<Member> getMembersIgnoreMySelf(int eventId);

    Event addMember(int eventId, List<MemberInfo> members);
}
