/*
 * Keeps the device's push details (topic, device token, endpoint) in the app's private "DataStore"
 * SharedPreferences and reports the device to the server. updateInformationForPushNotification,
 * when an account exists, asks Firebase for the instance ID token; on success the token is saved,
 * passed to registerDeviceTokenAsync on the lazily obtained IAwsService, and sent through
 * sendDeviceToken with the account's id and auth token, the stored endpoint and OS and device
 * details. clearAllData wipes the Realm store, resets GlobalProperties and empties the same
 * preferences file.
 */
package jp.ne.torletor.roller.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.orhanobut.logger.Logger;

import dagger.Lazy;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.message.device.UpdateDeviceInfoReqMessage;
import jp.ne.torletor.roller.api.message.device.UpdateDeviceInfoResMessage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceService extends AbstractRollerService implements IDeviceService {

    @Inject
    IAccountService sAccount;

    /**
     * Filled from the same provider as the base class's API service; sendDeviceToken uses this
     * field for its call.
     */
    @Inject
    RollerApiService sApi;

    @Inject
    public DeviceService(){}

    @Inject
    RollerApplication app;

    @Inject
    GlobalProperties globalProperties;


    /**
     * トピックARNをSharedPreferencesに格納
     * @param topicArn
     */
    @Override
    public void saveTopicArn(String topicArn) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getTopicArn sees the value straight away.
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString("TopicArn", topicArn);
        editor.apply();
    }

    @Override
    public String getTopicArn() {
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        // Returns "" when the key was never saved, the same as a stored empty value.
        return spref.getString("TopicArn","");
    }

    @Override
    public void saveDeviceToken(String deviceToken) {
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString("DeviceToken", deviceToken);
        editor.apply();
    }

    @Override
    public String getDeviceToken() {
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        return spref.getString("DeviceToken","");
    }

    @Override
    public void saveEndpointArn(String endpointArn) {
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString("EndpointArn", endpointArn);
        editor.apply();
    }

    @Override
    public String getEndpointArn() {
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        return spref.getString("EndpointArn","");
    }

    @Override
    public void sendDeviceToken(String deviceToken) {

        // With an empty token or no stored account the method returns without any request.
        if(deviceToken.isEmpty()) return;

        if(!sAccount.hasUserAccount()) return;

        final UserAccount acnt = sAccount.getAccount();

        final UpdateDeviceInfoReqMessage params = new UpdateDeviceInfoReqMessage();
        params.setUserId(acnt.getUserId());
        params.setAuthToken(acnt.getAuthToken());

        if(!deviceToken.isEmpty()) {
            params.setDeviceToken(deviceToken);
            // The endpoint comes from preferences and is "" if saveEndpointArn was never called.
            params.setEndpointArn(getEndpointArn());
        }

        params.setAppVersion("2.1.0");
        params.setOsType("Android");
        // OS release and model come from android.os.Build.
        params.setOsVersion(Build.VERSION.RELEASE);
        params.setDeviceName(Build.MODEL);

        Call<UpdateDeviceInfoResMessage> call = sApi.updateDeviceInfo(params);
        // The response is only logged; Retrofit calls onResponse for non-success HTTP statuses
        // too, so onFailure sees only transport or conversion errors.
        call.enqueue(new Callback<UpdateDeviceInfoResMessage>() {
            @Override
            public void onResponse(Call<UpdateDeviceInfoResMessage> call, Response<UpdateDeviceInfoResMessage> response) {
                Logger.d(response.toString());
            }

            @Override
            public void onFailure(Call<UpdateDeviceInfoResMessage> call, Throwable t) {
                Logger.e(t, "sendDeviceToken");
            }
        });
    }

    /**
     * The Realm data is wiped in a transaction first, then GlobalProperties is reset, then
     * preferences are cleared with commit, which writes before returning, unlike the apply used by
     * the setters.
     */
    @Override
    public void clearAllData() {
        getDataStore().executeTransaction(r -> r.deleteAll());
        globalProperties.initialize();
        SharedPreferences spref = app.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.clear().commit();
    }

    /**
     * Lazy, so IAwsService is only created on its first get(), inside the token callback.
     */
    @Inject
    Lazy<IAwsService> sAwsLazy;

    @Override
    public void updateInformationForPushNotification() {
        // The try covers setting up the request; the listener runs after this method returns, so
        // exceptions thrown inside it are not caught here.
        try {
            if(sAccount.hasUserAccount()) {
                // Inside the anonymous listener, this refers to the listener, so the service is
                // captured as s.
                final DeviceService s = this;
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                if (!task.isSuccessful()) {
                                    Log.w("FIREBASE", "getInstanceId failed.", task.getException());
                                    return;
                                }

                                // Get new Instance ID token
                                String token = task.getResult() == null ? "" : task.getResult().getToken();

                                Log.d("FIREBASE", "[CALLBACK] Token received");
                                // The token is saved, then registered, then sent; sendDeviceToken
                                // sends whatever endpoint is stored at that moment.
                                s.saveDeviceToken(token);s.sAwsLazy.get().registerDeviceTokenAsync(token);
                                s.sendDeviceToken(token);
                            }
                        });
            }
        } catch (Exception e) {
            Logger.e("send device token failed", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
