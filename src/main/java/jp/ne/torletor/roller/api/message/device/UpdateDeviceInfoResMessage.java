package jp.ne.torletor.roller.api.message.device;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 端末情報更新
 * </pre>
 */
public class UpdateDeviceInfoResMessage extends BaseResMessage {
}
