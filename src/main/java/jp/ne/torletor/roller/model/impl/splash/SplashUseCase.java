/*
 * Decides at splash time whether sign-in can be skipped and prepares app-wide state. With a stored
 * account it sends the device token and puts the account into global properties; otherwise it
 * clears any pending push-notification data. Both services arrive by field injection after
 * construction, so neither method works before injection.
 */
package jp.ne.torletor.roller.model.impl.splash;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.splash.ISplashUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

/**
 * カスタムスプラッシュのModel
 */
public class SplashUseCase extends BaseUseCase implements ISplashUseCase {

    // アカウントサービス
    @Inject
    IAccountService sAccount;

    // デバイスサービス
    @Inject
    IDeviceService sDevice;

    @Inject
    public SplashUseCase() {
        super();
    }

    @Override
    public boolean canSkipAuthorize() {
        return sAccount.hasUserAccount();
    }

    @Override
    public void initializeGlobalProperties() {

        Logger.d("Initialize global properties");

        // ユーザーアカウント情報の取得
        UserAccount userAccount = sAccount.getAccount();

        // The token is fetched and sent before the account is stored, so a failing token call
        // leaves global properties without the account.
        if (userAccount != null) {
            // デバイストークンの取得
            String deviceToken = sDevice.getDeviceToken();

            // デバイストークンの送信
            sDevice.sendDeviceToken(deviceToken);

            // メモリ値へuserAccount情報をセット
            globalProperties().setAccount(userAccount);
        } else {
            globalProperties().setPushNotificationReceiveData(null);
        }
    }
}
