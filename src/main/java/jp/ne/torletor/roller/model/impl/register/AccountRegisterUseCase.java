/*
 * Registers a new user account through the remote API and, on success, stores it locally and sends
 * the device token. registerAccount only enqueues the request and returns at once. The outcome
 * reaches listeners as an AccountRegisterApiEvent pushed from the callback, one per request on
 * each path. The service fields must be injected before registerAccount is called.
 */
package jp.ne.torletor.roller.model.impl.register;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.AccountRegisterApiEvent;
import jp.ne.torletor.roller.api.message.account.AccountRegisterReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountRegisterResMessage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.register.IAccountRegisterUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountRegisterUseCase extends BaseUseCase implements IAccountRegisterUseCase {

    /**
     * Filled separately from the account service that the BaseUseCase injector sets.
     */
    @Inject
    IAccountService sAccount;

    @Inject
    RollerApiService sApi;

    @Inject
    IDeviceService sDevice;

    @Inject
    public AccountRegisterUseCase() {

    }

    @Override
    public void registerAccount(String mailAddress, String password, String name, String colorCode) {
        final AccountRegisterReqMessage message = new AccountRegisterReqMessage();
        message.setMailAddress(mailAddress);
        message.setPassword(password);
        message.setAccountName(name);
        message.setColorCode(colorCode);
        sApi.registerUserAccount(message).enqueue(new Callback<AccountRegisterResMessage>() {
            @Override
            public void onResponse(Call<AccountRegisterResMessage> call, Response<AccountRegisterResMessage> response) {
                Logger.d(response.toString());
                // A non-2xx HTTP status ends here: listeners get the event carrying the response,
                // and nothing is saved.
                if (!response.isSuccessful()) {
                    new AccountRegisterApiEvent(call, response)
                            .pushToDefault();
                    return;
                }
                AccountRegisterResMessage resMessage = response.body();
                // The HTTP call succeeded but the result code is not SUCCESS, so registration
                // counts as refused and no account is stored.
                if (resMessage.getRegisterResult() != Constants.AccountResult.SUCCESS) {
                    new AccountRegisterApiEvent(call, response)
                            .pushToDefault();
                    return;
                }
                // The token is read once and used both for the saved account and for
                // sendDeviceToken, so the two agree.
                String deviceToken = sDevice.getDeviceToken();
                UserAccount account = UserAccount.fromResMessage(resMessage, deviceToken, name, mailAddress);
                sAccount.saveNewAccount(account);
                sDevice.sendDeviceToken(deviceToken);
                new AccountRegisterApiEvent(call, response)
                        .pushToDefault();
            }

            @Override
            public void onFailure(Call<AccountRegisterResMessage> call, Throwable e) {
                // Covers transport failures that have no HTTP response; the event is built without
                // one and carries the Throwable instead.
                Logger.e(e, "Failed loginUserAccount");
                AccountRegisterApiEvent event = new AccountRegisterApiEvent(call);
                event.setError(e);
                event.pushToDefault();
            }
        });
    }
}
