/*
 * Carries the result code and event list for an event-list request. The result is stored as a raw
 * string and only turned into a Constants.ApiError when read, so getResult and getApiError give
 * the same converted value. The events list starts as an empty Guava list.
 */
package jp.ne.torletor.roller.api.message.event;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.api.message.base.IApiErrorHolder;
import jp.ne.torletor.roller.define.Constants;

/**
 * <pre>
 * イベント一覧取得
 * </pre>
 */
public class GetEventListResMessage extends BaseResMessage implements IApiErrorHolder {

    /** 結果 */
    private String result;

    /** イベント一覧情報 */
    private List<EventInfo> events = Lists.newArrayList();;

    /**
     * Converts on each call through Constants.ApiError.from instead of caching, so a later
     * setResult is always reflected.
     */
    public Constants.ApiError getResult() {
        return Constants.ApiError.from(result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<EventInfo> getEvents() {
        return events;
    }

    public void setEvents(List<EventInfo> events) {
        this.events = events;
    }

    /**
     * Delegates to getResult so both error accessors share one conversion path.
     */
    @Override
    public Constants.ApiError getApiError() {
        return getResult();
    }
}
