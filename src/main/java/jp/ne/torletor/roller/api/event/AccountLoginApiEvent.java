/*
 * Wraps an account login Retrofit call as an event typed to AccountLoginResMessage, optionally
 * with the response it produced, by forwarding both to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.account.AccountLoginResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class AccountLoginApiEvent extends ApiCommunicationEvent<AccountLoginResMessage> {

    public AccountLoginApiEvent(Call<AccountLoginResMessage> call) {
        super(call);
    }

    public AccountLoginApiEvent(Call<AccountLoginResMessage> call, Response<AccountLoginResMessage> response) {
        super(call, response);
    }
}
