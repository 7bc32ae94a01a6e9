/*
 * Requests emoji images for the given colours.
 */
package jp.ne.torletor.roller.api.message.image;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * メッセージで使用する絵文字画像取得
 * </pre>
 */
public class GetChatMessageImagesReqMessage extends BaseReqMessage {

    /** 取得する色の一覧 */
    private List<String> colors = Lists.newArrayList();

    /**
     * Replaces the default empty list with the caller's list itself.
     */
    public void setColors(List<String> colors) {
        this.colors = colors;
    }
}
