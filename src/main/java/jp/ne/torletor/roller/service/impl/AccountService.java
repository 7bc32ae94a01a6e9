/*
 * Stores the local account and handles logout. The UserAccount rows live in the data store reached
 * through AbstractRollerService, and the readers treat the first row found as the account. Saves
 * run inside executeTransaction. Logout calls the remote API asynchronously and clears all device
 * data only when the server confirms that exactly one record was deleted.
 */
package jp.ne.torletor.roller.service.impl;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.AccountLogoutApiEvent;
import jp.ne.torletor.roller.api.message.account.AccountLogoutReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountLogoutResMessage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public class AccountService extends AbstractRollerService implements IAccountService {

	/**
	 * A Provider, so the device service is looked up only when a logout succeeds, not at
	 * injection.
	 */
	@Inject Provider<IDeviceService> pDeviceService;
	@Inject	RollerApiService apiService;

	@Inject
	public AccountService() {
		super();

	}

	@Override
	public boolean hasUserAccount() {
		// True when at least one row exists, whatever its contents.
		return getQuery(UserAccount.class).count() > 0;
	}
	@Override
	public UserAccount getAccount() {
		// Returns a detached copy of the first row in query order, or null when there is none; the
		// loop returns on its first pass.
		for (UserAccount ua: getQuery(UserAccount.class).findAll()) return detach(ua);
		return null;
	}

	@Override
	public void saveAccount(UserAccount account) {
		// copyToRealmOrUpdate inserts the account or replaces it by primary key, so saveAccount
		// and saveNewAccount behave the same.
		getDataStore().executeTransaction(realm -> realm.copyToRealmOrUpdate(account));
	}

	@Override
	public void saveIsEnabledGPS(boolean enabled) {
		getDataStore().executeTransaction(realm -> {
			// Only the first row is changed; with no rows the transaction commits no change.
			for (UserAccount ua: getQuery(UserAccount.class).findAll()) {
				ua.setEnabledGPS(enabled);
				break; // 最初のアカウントのみ更新
			}
		});
	}

	@Override
	public void saveNewAccount(UserAccount account) {
		getDataStore().executeTransaction(realm -> realm.copyToRealmOrUpdate(account));
	}

	@Override
	public void logoutAccount(int userId, String authToken, final Boolean isUserActionLogout) {

		final AccountLogoutReqMessage arm = new AccountLogoutReqMessage();
		arm.setUserId(userId);
		arm.setAuthToken(authToken);

		// The callback wraps the response in an AccountLogoutApiEvent. The override records
		// whether the user started the logout and, on a fully successful response, clears the
		// device data.
		apiService.logoutUserAccount(arm).enqueue(new EventPublishCallback<AccountLogoutResMessage>(event -> new AccountLogoutApiEvent(event)){

			@Override
			protected void onBeforePublish(ApiCommunicationEvent<AccountLogoutResMessage> apiCommunicationEvent) {
				super.onBeforePublish(apiCommunicationEvent);

				((AccountLogoutApiEvent)apiCommunicationEvent).setIsUserActionLogout(isUserActionLogout);

				// All three checks must pass; a response that deleted zero records or more than
				// one leaves local data untouched.
				if (apiCommunicationEvent.isSuccessCommunication() &&
						apiCommunicationEvent.isSuccessAuthentication() &&
						apiCommunicationEvent.getResponseBody().getDeleteRecordCount() == 1
						) {
					pDeviceService.get().clearAllData();
				}
			}
		});
	}

}
