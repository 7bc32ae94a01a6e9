/*
 * Signs the user in and restores a stored session. authAccount posts mail address and password to
 * the remote API asynchronously. On success it saves the account, copies it into global properties
 * and registers the device token, with the device service as fallback if AWS registration throws.
 * Callers learn the outcome from an AccountLoginApiEvent.
 */
package jp.ne.torletor.roller.model.impl.login;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.AccountLoginApiEvent;
import jp.ne.torletor.roller.api.message.account.AccountLoginReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountLoginResMessage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.login.ILoginUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

import retrofit2.Call;

@SuppressWarnings("WeakerAccess")
public class LoginUseCase extends BaseUseCase implements ILoginUseCase {

    @Inject RollerApplication app;
    @Inject IAccountService sAccount;
    @Inject IDeviceService sDevice;
    @Inject ILocationService sLocation;
    @Inject RollerApiService sApi;
    @Inject IAwsService sAws;

    @Inject
    public LoginUseCase() {
    }

    @Override
    public boolean canSkipAuthorize() {
        return sAccount.hasUserAccount();
    }

    @Override
    public void initializeGlobalProperties() {

        Logger.d("Initialize global properties");

        UserAccount account = sAccount.getAccount();

        // With no stored account, pending push-notification data is cleared and the account in
        // global properties is left untouched.
        if (account == null) {
            globalProperties().setPushNotificationReceiveData(null);
            return;
        }

        // デバイストークンを更新する
        String deviceToken = sDevice.getDeviceToken();
        sDevice.sendDeviceToken(deviceToken);

        globalProperties().setAccount(account);
    }

    @Override
    public void authAccount(String mailAddress, String password) {

        AccountLoginReqMessage reqMessage = new AccountLoginReqMessage();
        reqMessage.setMailAddress(mailAddress);
        reqMessage.setPassword(password);

        Call<AccountLoginResMessage> call = sApi.loginUserAccount(reqMessage);
        call.enqueue(new EventPublishCallback<AccountLoginResMessage>(AccountLoginApiEvent::new) {
            @Override
            protected void onBeforePublish(ApiCommunicationEvent<AccountLoginResMessage> event) {
                super.onBeforePublish(event);

                // A transport failure stops here before getResponseBody is read, so nothing is
                // saved.
                if (event.isFailedCommunication()) {
                    return;
                }

                AccountLoginResMessage resMessage = event.getResponseBody();
                // An ERROR result likewise changes nothing; every other result value is treated as
                // success.
                if (resMessage.getLoginResultAsEnum() == Constants.AccountLoginResult.ERROR) {
                    return;
                }

                // ログイン成功しているので、アカウント情報をDBに保存
                String deviceToken = sDevice.getDeviceToken();

                UserAccount account = UserAccount.fromResMessage(resMessage, mailAddress, deviceToken);
                // Global properties are then filled from sAccount.getAccount(), not from this
                // local object, so they reflect whatever saveAccount stored.
                sAccount.saveAccount(account);

                // ログイン成功時もアカウントをセットしておく
                globalProperties().setAccount(sAccount.getAccount());

                // デバイストークンをAWSに登録する
                // 失敗した場合は、自身のサーバーに送信する
                try {
                    sAws.registerDeviceToken(deviceToken);
                } catch (Exception e) {
                    // Any exception from AWS registration is recorded in Crashlytics, then the
                    // token goes to the device service instead; an exception from that fallback is
                    // not caught here.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    sDevice.sendDeviceToken(deviceToken);
                }
            }
        });
    }

    /**
     * Compares by calendar year first and by day of year only when the years match, using the
     * default time zone. If the first date's year is one later, the result is 1 whatever the days;
     * in the same year, day 40 against day 35 gives 5.
     */
    public int compareByDate(Date date, Date date2) {
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        Calendar date2Cal = Calendar.getInstance();
        date2Cal.setTime(date2);
        int sa = dateCal.get(Calendar.YEAR) - date2Cal.get(Calendar.YEAR);
        if (sa == 0) {
            sa = dateCal.get(Calendar.DAY_OF_YEAR) - date2Cal.get(Calendar.DAY_OF_YEAR);
        }
        return sa;
    }
}
