/*
 * Event typed to AccountStatusResMessage that wraps an account status Retrofit call and,
 * optionally, the response it produced, handing both to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.account.AccountStatusResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class AccountStatusApiEvent extends ApiCommunicationEvent<AccountStatusResMessage> {

    public AccountStatusApiEvent(Call<AccountStatusResMessage> call) {
        super(call);
    }

    public AccountStatusApiEvent(Call<AccountStatusResMessage> call, Response<AccountStatusResMessage> response) {
        super(call, response);
    }

}
