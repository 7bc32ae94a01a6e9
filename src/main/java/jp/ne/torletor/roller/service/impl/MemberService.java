/*
 * Reads and updates locally stored Member rows for events and asks the server for member changes.
 * The query methods filter the Member table by eventId, userId or both, and pass their results
 * through detach. getMembersIgnoreMySelf and fetchMembers build on getMembers, with sAccount
 * supplying the signed-in account. addMember rewrites an event's member list in one data-store
 * transaction and then re-reads the event, while fetchMembers only enqueues a request whose
 * response goes to the caller's Callback.
 */
package jp.ne.torletor.roller.service.impl;

import com.annimon.stream.Stream;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.message.event.MemberInfo;
import jp.ne.torletor.roller.api.message.user.GetUserDiffReqMessage;
import jp.ne.torletor.roller.api.message.user.GetUserDiffResMessage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

import retrofit2.Callback;

/**
 * メンバーサービス
 *
 */
public class MemberService extends AbstractRollerService implements IMemberService {

    @Inject IEventService sEvent;
    @Inject IAccountService sAccount;

    @Inject
    public MemberService() {
    }

    @Override
    public List<Member> getMembers(int eventId) {
        return detach(getQuery(Member.class)
                .equalTo("eventId", eventId)
                .findAll());
    }

    @Override
    public List<Member> getMembersIgnoreMySelf(int eventId) {
        // With no members, or no account from sAccount, the list comes back unfiltered; otherwise
        // rows with the account's userId are dropped.
        List<Member> members = getMembers(eventId);
        if (members.isEmpty()) {
            return members;
        }

        UserAccount account = sAccount.getAccount();
        if (account == null) {
            return members;
        }

        // 自分以外のユーザーを対象とする
        return Stream.of(members)
                .filter(p -> p.getUserId() != account.getUserId()).toList();
    }

    @Override
    public Member getMember(int eventId, int userId) {
        return detach(getQuery(Member.class)
                .equalTo("eventId", eventId)
                .equalTo("userId", userId)
                .findFirst());
    }

    @Override
    public Member getMember(int userId) {
        // Without an eventId filter this returns the user's first Member row in any event.
        return detach(getQuery(Member.class)
                .equalTo("userId", userId)
                .findFirst());
    }

    @Override
    public Event addMember(int eventId, List<MemberInfo> members) {
        // メンバーを追加する
        getDataStore().executeTransaction(realm -> {
            // The event is read through the transaction's realm so its member list can be changed
            // in place. The new list is the event's stored members followed by members built from
            // the MemberInfo entries.
            Event event = realm.where(Event.class).equalTo("eventId", eventId).findFirst();
            List<Member> newMembers = getMembers(eventId);
            newMembers.addAll(Member.fromResMessages(event.getEventId(),
                    event.getOrganizationId(),
                    members));
            // Clearing first and then adding the combined list replaces the event's members as a
            // whole.
            event.getMembers().clear();
            event.getMembers().addAll(newMembers);
        });

        // The event is re-read after the transaction, so the returned event carries the updated
        // members.
        return detach(getQuery(Event.class)
                .equalTo("eventId", eventId)
                .findFirst());
    }

    @Override
    public void fetchMembers(int eventId, Callback<GetUserDiffResMessage> callback) {
        // メンバーの差分をAPIから取得する
        // アカウント情報を取得する
        List<Member> currentMembers = getMembers(eventId);
        UserAccount account = sAccount.getAccount();
        GetUserDiffReqMessage req = new GetUserDiffReqMessage();
        req.setAuthInfo(account);
        req.setEventId(eventId);
        // The request lists the userIds of the members stored for this event; nothing is saved
        // here, and the response is left to the callback.
        req.setUserIds(Stream.of(currentMembers).map(p -> p.getUserId()).toList());
        getApiService().getUserDiff(req).enqueue(callback);
    }


}
