/*
 * Event typed to AccountPasswordUpdateResMessage that wraps a password update Retrofit call and,
 * optionally, its response; both constructors only forward their arguments to the base class.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.account.AccountPasswordUpdateResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class AccountPasswordUpdateApiEvent extends ApiCommunicationEvent<AccountPasswordUpdateResMessage> {

    /**
     * Takes only the call, so no response reaches the base class through this form.
     */
    public AccountPasswordUpdateApiEvent(Call<AccountPasswordUpdateResMessage> call) {
        super(call);
    }

    public AccountPasswordUpdateApiEvent(Call<AccountPasswordUpdateResMessage> call, Response<AccountPasswordUpdateResMessage> response) {
        super(call, response);
    }

}
