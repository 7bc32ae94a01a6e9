/*
 * Sends a password change, carrying the current and the new password, to the remote API and
 * reports the outcome asynchronously as an AccountPasswordUpdateApiEvent. Unlike the account edit,
 * nothing is stored locally on success. Every branch of the callback therefore ends by posting the
 * same event type, and the branches differ only in where they stop.
 */
package jp.ne.torletor.roller.model.impl.account;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.AccountPasswordUpdateApiEvent;
import jp.ne.torletor.roller.api.message.account.AccountPasswordUpdateReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountPasswordUpdateResMessage;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.account.IPasswordEditUseCase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * パスワードを編集するプロセス
 */
public class PasswordEditUseCase extends BaseUseCase implements IPasswordEditUseCase {
    @Inject
    RollerApiService sApi;

    @Inject
    public PasswordEditUseCase(){
    }

    @Override
    public void saveEditPassword(String currentPassword, String newPassword) {
        AccountPasswordUpdateReqMessage accountPasswordUpdateReqMessage = new AccountPasswordUpdateReqMessage();
        // The user ID and auth token are read from the account in the global properties, which
        // must be set before this call.
        accountPasswordUpdateReqMessage.setUserId(globalProperties().getAccount().getUserId());
        accountPasswordUpdateReqMessage.setAuthToken(globalProperties().getAccount().getAuthToken());
        accountPasswordUpdateReqMessage.setCurrentPassword(currentPassword);
        accountPasswordUpdateReqMessage.setNewPassword(newPassword);
        Call<AccountPasswordUpdateResMessage> call = this.sApi.updateUserAccountPassword(accountPasswordUpdateReqMessage);
        // enqueue returns immediately; the outcome is only visible through the event posted from
        // one of the callbacks.
        call.enqueue(new Callback<AccountPasswordUpdateResMessage>() {
            @Override
            public void onResponse(Call<AccountPasswordUpdateResMessage> call, Response<AccountPasswordUpdateResMessage> response) {
                Logger.d(response.toString());

                // An HTTP status outside the success range, a false auth-token flag, or a result
                // other than SUCCESS each post the event and return early.
                if(!response.isSuccessful()){
                    new AccountPasswordUpdateApiEvent(call, response).pushToDefault();
                    return;
                }

                if(!response.body().getIsAuthToken()) {
                    new AccountPasswordUpdateApiEvent(call, response).pushToDefault();
                    return;
                }

                if(response.body().getUpdateResult() != Constants.AccountResult.SUCCESS){
                    new AccountPasswordUpdateApiEvent(call, response).pushToDefault();
                    return ;
                }
                // Reached only when all checks pass; the posted event has the same form as in the
                // failure cases, so listeners must read the response body to tell them apart.
                new AccountPasswordUpdateApiEvent(call, response).pushToDefault();
            }

            @Override
            public void onFailure(Call<AccountPasswordUpdateResMessage> call, Throwable t) {
                Logger.e(t, "Failed loginUserAccount");
                // A network or conversion error leaves no response, so the Throwable is attached
                // to the event for listeners.
                AccountPasswordUpdateApiEvent event = new AccountPasswordUpdateApiEvent(call);
                event.setError(t);
                event.pushToDefault();
            }
        });
    }
}
