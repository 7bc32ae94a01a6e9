/*
 * Abstract base for use cases that holds two injected services and exposes them to subclasses,
 * which reach the shared global state and the stored account through these accessors.
 */
package jp.ne.torletor.roller.model;

import java.io.Serializable;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public abstract class BaseUseCase implements Serializable {
    @Inject
    GlobalProperties globalProperties;
    @Inject
    IAccountService sAccount;

    protected GlobalProperties globalProperties() {
        return globalProperties;
    }

    /**
     * Delegates to the injected account service; the field must be filled before this is called.
     */
    protected UserAccount getUserAccount(){
        return this.sAccount.getAccount();
    }
}
