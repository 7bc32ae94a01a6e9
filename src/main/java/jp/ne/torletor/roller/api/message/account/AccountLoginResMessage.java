/*
 * Login response that keeps the API error code and the login outcome as raw strings and converts
 * them to enums when they are read. The setters take either the enum, stored through getValue(),
 * or a string stored as is. The enum getters call the matching Constants from() on every read.
 * getApiError reuses getResultAsEnum, which is what lets generic code read the error through
 * IApiErrorHolder.
 */
package jp.ne.torletor.roller.api.message.account;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.api.message.base.IApiErrorHolder;
import jp.ne.torletor.roller.define.Constants;

public class AccountLoginResMessage extends BaseResMessage implements IApiErrorHolder {

    /**
     * The result is held as a String so that both setResult overloads write to this one field.
     */
    private String result;
    private String loginResult;

    /**
     * This is a primitive int, so it reads 0 until a value is set.
     */
    private int userId;
    private String authToken;

    private String userName;
    private UserConfiguration userConf;
    private List<UserOrganizationInfo> userOrganizationInfoList;

    public Constants.ApiError getResultAsEnum() {
        return Constants.ApiError.from(this.result);
    }

    @Deprecated
    public String getResult() {
        return result;
    }

    /**
     * Calls getValue() on the argument, so passing null throws NullPointerException; use the
     * String overload to clear the field.
     */
    public void setResult(Constants.ApiError result) {
        this.result = result.getValue();
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Constants.AccountLoginResult getLoginResultAsEnum() {
        return Constants.AccountLoginResult.from(this.loginResult);
    }

    @Deprecated
    public String getLoginResult() {
        return loginResult;
    }

    /**
     * Like setResult(ApiError), this needs a non-null enum because getValue() is called on it.
     */
    public void setLoginResult(Constants.AccountLoginResult result) {
        this.loginResult = result.getValue();
    }

    public void setLoginResult(String result) {
        this.loginResult = result;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public UserConfiguration getUserConf() {
        return userConf;
    }

    public void setUserConf(UserConfiguration userConf) {
        this.userConf = userConf;
    }

    public List<UserOrganizationInfo> getUserOrganizationInfoList() {
        return userOrganizationInfoList;
    }

    public void setUserOrganizationInfoList(List<UserOrganizationInfo> userOrganizationInfoList) {
        this.userOrganizationInfoList = userOrganizationInfoList;
    }

    /**
     * Delegates to getResultAsEnum, so it converts the stored string afresh on each call.
     */
    @Override
    public Constants.ApiError getApiError() {
        return getResultAsEnum();
    }
}
