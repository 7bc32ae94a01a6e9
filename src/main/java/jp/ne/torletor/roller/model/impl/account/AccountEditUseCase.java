/*
 * Sends an account edit (mail address, name and color code) to the remote API through Retrofit.
 * Once the server confirms it, the same values are written into the locally stored account.
 * Results arrive asynchronously, and every outcome is posted as an AccountUpdateApiEvent, success
 * or any kind of failure, so callers listen for that event rather than a return value.
 */
package jp.ne.torletor.roller.model.impl.account;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.AccountUpdateApiEvent;
import jp.ne.torletor.roller.api.message.account.AccountUpdateReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountUpdateResMessage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.account.IAccountEditUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountEditUseCase extends BaseUseCase implements IAccountEditUseCase {
    /**
     * Declared again here, so this field hides BaseUseCase's sAccount; both are injected, and the
     * methods of this class read this one.
     */
    @Inject
    IAccountService sAccount;
    @Inject
    RollerApiService sApi;

    @Inject
    public AccountEditUseCase(){
    }

    @Override
    public UserAccount getUserAccount(){
        return this.sAccount.getAccount();
    }

    @Override
    public void updateUserAccount(String mailAddress, String name, String colorCode){
        AccountUpdateReqMessage accountUpdateReqMessage = new AccountUpdateReqMessage();
        // The user ID and auth token come from the account held in the global properties, not from
        // sAccount, so that account must be set before this is called.
        accountUpdateReqMessage.setUserId(globalProperties().getAccount().getUserId());
        accountUpdateReqMessage.setAuthToken(globalProperties().getAccount().getAuthToken());
        accountUpdateReqMessage.setMailAddress(mailAddress);
        accountUpdateReqMessage.setAccountName(name);
        accountUpdateReqMessage.setColorCode(colorCode);
        Call<AccountUpdateResMessage> call = this.sApi.updateUserAccount(accountUpdateReqMessage);
        // enqueue returns at once; the request runs in the background and one of the two callbacks
        // below runs later.
        call.enqueue(new Callback<AccountUpdateResMessage>() {
            @Override
            public void onResponse(Call<AccountUpdateResMessage> call, Response<AccountUpdateResMessage> response) {
                Logger.d(response.toString());

                // A status outside the 2xx range ends here, and the event carries the response so
                // listeners can inspect it.
                if(!response.isSuccessful()){
                    new AccountUpdateApiEvent(call, response).pushToDefault();
                    return;
                }

                // body() is read only after the status check; a false auth-token flag, or a result
                // other than SUCCESS below, also posts the event and leaves local data untouched.
                if (!response.body().getIsAuthToken()) {
                    new AccountUpdateApiEvent(call, response).pushToDefault();
                    return;
                }

                if(response.body().getUpdateResult() != Constants.AccountResult.SUCCESS){
                    new AccountUpdateApiEvent(call, response).pushToDefault();
                    return;
                }

                //保存済みのアカウント情報を置き換える
                UserAccount newUserAccount = sAccount.getAccount();
                newUserAccount.setMailAddress(mailAddress);
                newUserAccount.setUserName(name);
                newUserAccount.setColor(colorCode);
                sAccount.saveNewAccount(newUserAccount);

                // Posts the same event type as the failure paths, so listeners tell success apart
                // by the response contents.
                new AccountUpdateApiEvent(call, response).pushToDefault();
            }

            @Override
            public void onFailure(Call<AccountUpdateResMessage> call, Throwable t) {
                Logger.e(t, "Failed loginUserAccount");
                // There is no response on this path, so the Throwable is attached to the event
                // instead.
                AccountUpdateApiEvent event = new AccountUpdateApiEvent(call);
                event.setError(t);
                event.pushToDefault();
            }
        });
    }
}
