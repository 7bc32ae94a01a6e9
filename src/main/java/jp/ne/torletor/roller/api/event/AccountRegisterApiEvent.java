/*
 * Event typed to AccountRegisterResMessage that wraps an account registration Retrofit call and,
 * optionally, the response it produced, handing both to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.account.AccountRegisterResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class AccountRegisterApiEvent extends ApiCommunicationEvent<AccountRegisterResMessage> {

    public AccountRegisterApiEvent(Call<AccountRegisterResMessage> call) {
        super(call);
    }

    public AccountRegisterApiEvent(Call<AccountRegisterResMessage> call, Response<AccountRegisterResMessage> response) {
        super(call, response);
    }

}
