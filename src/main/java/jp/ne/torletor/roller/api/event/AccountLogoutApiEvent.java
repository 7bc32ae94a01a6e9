/*
 * Event for an account logout Retrofit call and, optionally, its response, typed to
 * AccountLogoutResMessage. It also carries a flag that callers set after construction.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.account.AccountLogoutResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class AccountLogoutApiEvent extends ApiCommunicationEvent<AccountLogoutResMessage> {

    /**
     * A boxed Boolean that stays null until setIsUserActionLogout is called, so code reading the
     * getter must handle null as well as true and false.
     */
    private Boolean isUserActionLogout;

    public AccountLogoutApiEvent(Call<AccountLogoutResMessage> call) {
        super(call);
    }

    public AccountLogoutApiEvent(Call<AccountLogoutResMessage> call, Response<AccountLogoutResMessage> response) {
        super(call, response);
    }

    public Boolean getIsUserActionLogout() {
        return isUserActionLogout;
    }

    public void setIsUserActionLogout(Boolean userActionLogout) {
        isUserActionLogout = userActionLogout;
    }

}
