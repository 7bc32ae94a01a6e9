/*
 * Device update request with six string fields: push token, endpoint ARN, app version, OS type, OS
 * version and device name. Only the token and the ARN can be read back; the other four are
 * set-only.
 */
package jp.ne.torletor.roller.api.message.device;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 端末情報更新
 * </pre>
 */
public class UpdateDeviceInfoReqMessage extends BaseReqMessage {

    /** デバイストークン */
    private String deviceToken;

    /** エンドポイントARN */
    private String endpointArn;

    /** アプリバージョン */
    private String appVersion;

    /** OS種別 */
    private String osType;

    /** OSバージョン */
    private String osVersion;

    /** 端末名 */
    private String deviceName;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Returned as stored; null until setEndpointArn is called.
     */
    public String getEndpointArn() {
        return endpointArn;
    }

    public void setEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
