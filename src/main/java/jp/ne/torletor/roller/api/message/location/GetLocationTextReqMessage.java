/*
 * Request for sent-location text of one event over an optional date range. Only the event id can
 * be read back.
 */
package jp.ne.torletor.roller.api.message.location;

import java.util.Date;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 送信位置情報テキスト取得
 * </pre>
 */
public class GetLocationTextReqMessage extends BaseReqMessage {

    /** イベントID */
    private int eventId;

    /** 検索開始日時 (null: 指定なし) */
    private Date dateFrom;

    /** 検索終了日時 (null: 指定なし) */
    private Date dateTo;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * null leaves that end of the range open.
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }
}
