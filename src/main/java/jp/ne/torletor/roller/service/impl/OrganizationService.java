/*
 * Keeps the user's organizations in the local data store and refreshes them from the server. It
 * also deletes the events and members tied to an organization when that organization is removed or
 * marked DISAPPROVAL. Reads go through detach, and writes run inside data-store transactions.
 * fetchUserOrganizations only enqueues its request; the response callback later replaces the whole
 * Organization table with the server's list.
 */
package jp.ne.torletor.roller.service.impl;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.event.GetOrganizationListApiEvent;
import jp.ne.torletor.roller.api.message.account.UserOrganizationInfo;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationListReqMessage;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationListResMessage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

/**
 * 対象tableを更新する
 */
public class OrganizationService extends AbstractRollerService implements IOrganizationService {

    @Inject GlobalProperties globalProperties;

    @Inject
    public OrganizationService() {
    }

    @Override
    public void saveOrganization(Organization organization) {
        // copyToRealmOrUpdate overwrites a stored organization with the same primary key instead
        // of adding a second one.
        getDataStore().executeTransaction(realm -> realm.copyToRealmOrUpdate(organization));
    }

    @Override
    public List<Organization> getOrganizations() {
        return detach(getQuery(Organization.class).findAll());
    }

    @Override
    public Organization getOrganization(int organizationId) {
        return detach(getQuery(Organization.class)
                .equalTo("organizationId", organizationId)
                .findFirst());
    }

    @Override
    public void removeOrganization(int organizationId) {
        getDataStore().executeTransaction(realm -> {
                    // findFirst returns null when the organization is not stored; its events
                    // and members are removed all the same.
                    Organization organization = realm.where(Organization.class)
                            .equalTo("organizationId", organizationId)
                            .findFirst();
                    if (organization != null) organization.deleteFromRealm();

                    // All three deletes run in one transaction, so the organization, its events
                    // and its members are removed together or not at all.
                    realm.where(Event.class)
                            .equalTo("organizationId", organizationId)
                            .findAll().deleteAllFromRealm();

                    realm.where(Member.class)
                            .equalTo("organizationId", organizationId)
                            .findAll().deleteAllFromRealm();
                });
    }

    @Override
    public boolean fetchUserOrganizations(){

        // 組織が保存されていない時には何もしない（APIから取得は行わない）
        if (getOrganizations().isEmpty()) {
            return false;
        }

        // アカウント情報を取得する
        GetOrganizationListReqMessage req = new GetOrganizationListReqMessage();
        req.setAuthInfo(globalProperties.getAccount());
        getApiService().getOrganizations(req).enqueue(new EventPublishCallback<GetOrganizationListResMessage>(call -> new GetOrganizationListApiEvent(call)) {
            @Override
            protected void onBeforePublish(ApiCommunicationEvent event) {
                super.onBeforePublish(event);
                if (event.isSuccessCommunication() && event.isSuccessAuthentication()) {
                    // The cast relies on the callback having been built with a lambda that creates
                    // GetOrganizationListApiEvent. It runs only for successful, authenticated
                    // responses.
                    GetOrganizationListApiEvent castedEvent = (GetOrganizationListApiEvent) event;
                    // 所属組織にマッピングし保存する
                    List<Organization> organizations = Lists.newArrayList();
                    {
                        // Each UserOrganizationInfo in the response becomes one Organization, and
                        // the list is complete before the transaction starts.
                        for (UserOrganizationInfo info : castedEvent.getResponseBody().getOrganizationInfoList()) {
                            organizations.add(Organization.fromResMessage(info));
                        }
                    }

                    getDataStore().executeTransaction(realm -> {
                        // ユーザーが組織から削除された時、その組織に対応するイベントを削除する
                        for (Organization org : organizations) {
                            // For each organization the server marks DISAPPROVAL, its stored
                            // events and members are deleted. The organization itself is still
                            // written back below, with that state.
                            if (org.getApprovalStateAsEnum() == Constants.OrgUserJoinApprovalState.DISAPPROVAL) {
                                realm.where(Event.class)
                                        .equalTo("organizationId", org.getOrganizationId())
                                        .findAll().deleteAllFromRealm();

                                realm.where(Member.class)
                                        .equalTo("organizationId", org.getOrganizationId())
                                        .findAll().deleteAllFromRealm();
                            }
                        }

                        // 全部を削除して入れ直す
                        realm.where(Organization.class).findAll().deleteAllFromRealm();
                        // Deleting every organization first makes any organization missing from
                        // the response disappear locally. Its events and members are removed only
                        // by the DISAPPROVAL check above.
                        realm.copyToRealmOrUpdate(organizations);
                    });
                }

            }
        });

        return true;
    }
}
