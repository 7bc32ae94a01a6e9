/*
 * Declares registration of a device token, with one method named as the asynchronous variant of
 * the other.
 */
package jp.ne.torletor.roller.service.interfaces;

public interface IAwsService {
    void registerDeviceTokenAsync(String token);

    void registerDeviceToken(String token);
}
