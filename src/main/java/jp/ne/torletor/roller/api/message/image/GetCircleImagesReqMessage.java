package jp.ne.torletor.roller.api.message.image;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * サークルで使用する色画像取得
 * </pre>
 */
public class GetCircleImagesReqMessage extends BaseReqMessage {
}
