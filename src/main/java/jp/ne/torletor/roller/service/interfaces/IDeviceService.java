/*
 * Declares storage of the device token, endpoint ARN and topic ARN, plus sending a device token,
 * updating push notification information and clearing all data.
 */
package jp.ne.torletor.roller.service.interfaces;

import java.io.Serializable;

public interface IDeviceService extends Serializable {
    String getDeviceToken();

    void saveDeviceToken(String token);


    String getEndpointArn();

    void saveEndpointArn(String endpointArn);

    String getTopicArn();

    void saveTopicArn(String topicArn);

    void sendDeviceToken(String deviceToken);

    void updateInformationForPushNotification();

    void clearAllData();
}
