/*
 * Thin facade that forwards account, device and event operations to three injected services
 * without adding logic of its own. Its own sAccount field hides the one in BaseUseCase, and
 * getUserAccount here reads this class's field.
 */
package jp.ne.torletor.roller.model.impl.account;

import javax.inject.Inject;

import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.account.IAccountUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public class AccountUseCase extends BaseUseCase implements IAccountUseCase {
    @Inject
    IAccountService sAccount;
    @Inject
    IDeviceService sDevice;
    @Inject
    IEventService sEvent;

    @Inject
    public AccountUseCase(){
    }

    @Override
    public UserAccount getUserAccount(){
        return this.sAccount.getAccount();
    }

    @Override
    public void logoutAccount(int userId, String authToken, Boolean isUserActionLogout){
        // The arguments pass straight through; the boxed Boolean allows a null flag to reach the
        // service.
        this.sAccount.logoutAccount(userId, authToken, isUserActionLogout);
    }

    @Override
    public void clearAllData(){
        this.sDevice.clearAllData();
    }

    @Override
    public Event getEvent(int eventId){
        // Returns whatever the event service yields for this ID, with no lookup or caching done
        // here.
        return this.sEvent.getEvent(eventId);
    }

    @Override
    public void saveIsEnabledGPS(boolean isEnabled){
        this.sAccount.saveIsEnabledGPS(isEnabled);
    }
}
