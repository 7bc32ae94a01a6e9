/*
 * Response telling whether the service is available. Unlike the other responses, it does not
 * extend BaseResMessage, so it carries no auth-token flag.
 */
package jp.ne.torletor.roller.api.message.account;

import java.io.Serializable;

public class AccountStatusResMessage implements Serializable {
    /**
     * Defaults to false, so the service counts as unavailable until the setter is called.
     */
    boolean isAvailableService = false;

    public boolean isAvailableService() {
        return this.isAvailableService;
    }

    public void setIsAvailableService(boolean isAvailableService) {
        this.isAvailableService = isAvailableService;
    }
}
