/*
 * Event typed to AccountUpdateResMessage that wraps an account update Retrofit call and,
 * optionally, the response it produced, handing both to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.account.AccountUpdateResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class AccountUpdateApiEvent extends ApiCommunicationEvent<AccountUpdateResMessage> {

    public AccountUpdateApiEvent(Call<AccountUpdateResMessage> call) {
        super(call);
    }

    public AccountUpdateApiEvent(Call<AccountUpdateResMessage> call, Response<AccountUpdateResMessage> response) {
        super(call, response);
    }

}
