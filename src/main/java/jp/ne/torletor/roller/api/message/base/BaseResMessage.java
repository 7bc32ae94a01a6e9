/*
 * Base for the response messages, carrying a flag that defaults to true. Subclasses therefore
 * report true unless something calls setIsAuthToken(false).
 */
package jp.ne.torletor.roller.api.message.base;

import java.io.Serializable;

public class BaseResMessage implements Serializable {
    private boolean isAuthToken = true;

    public boolean getIsAuthToken() {
        return isAuthToken;
    }

    public void setIsAuthToken(boolean isAuthToken) {
        this.isAuthToken = isAuthToken;
    }
}
