/*
 * Returns the location texts found by a search, together with whether the search exceeded its
 * allowed range and what the maximum range in days is.
 */
package jp.ne.torletor.roller.api.message.location;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 送信位置情報テキスト取得
 * </pre>
 */
public class GetLocationTextResMessage extends BaseResMessage {

	/** 位置情報テキスト リスト */
	private List<LocationTextInfo> locationTextInfoList = Lists.newArrayList();

	/** テキスト検索範囲超過フラグ */
    private boolean isOverRange;

    /** テキスト検索範囲最大値 */
    private int maxRangeDays;

    /**
	 * @return the locationTextInfoList
	 */
	public List<LocationTextInfo> getLocationTextInfoList() {
		// Starts as an empty list; the setter replaces it with the caller's reference.
		return locationTextInfoList;
	}

	/**
	 * @param locationTextInfoList the locationTextInfoList to set
	 */
	public void setLocationTextInfoList(
			final List<LocationTextInfo> locationTextInfoList) {
		this.locationTextInfoList = locationTextInfoList;
	}

	/**
	 * Defaults to false until set.
	 */
	public boolean isOverRange() {
        return isOverRange;
    }

    public void setOverRange(boolean isOverRange) {
        this.isOverRange = isOverRange;
    }

    /**
     * Defaults to 0 until set; per the field comment it is the search range limit in days.
     */
    public int getMaxRangeDays() {
        return maxRangeDays;
    }

    public void setMaxRangeDays(int maxRangeDays) {
        this.maxRangeDays = maxRangeDays;
    }

}
