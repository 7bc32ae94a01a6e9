/*
 * Lets callers read the ApiError of any response that implements it, without knowing its concrete
 * type.
 */
package jp.ne.torletor.roller.api.message.base;

import jp.ne.torletor.roller.define.Constants;

public interface IApiErrorHolder {
    Constants.ApiError getApiError();
}
