/*
 * Returns the current locations for the map screen as a list of EventUserLocationInfo that starts
 * empty.
 */
package jp.ne.torletor.roller.api.message.location;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * ユーザ位置情報取得(地図画面向け)
 * </pre>
 */
public class GetLatestLocationResMessage extends BaseResMessage {

    /** 現在地情報 */
    private List<EventUserLocationInfo> eventUserLocations = Lists.newArrayList();;

	/**
	 * Stays non-null unless setEventUserLocations is handed null.
	 */
	public List<EventUserLocationInfo> getEventUserLocations() {
		return eventUserLocations;
	}

	public void setEventUserLocations(
			List<EventUserLocationInfo> eventUserLocations) {
		this.eventUserLocations = eventUserLocations;
	}


}
