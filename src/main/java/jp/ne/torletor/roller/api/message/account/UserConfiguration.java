/*
 * Holds the per-user settings sent in the login response: five integer settings (locus and chat
 * update intervals, distance, accuracy and time filters) and an area colour string. It is a plain
 * holder with no defaults and no checks. Unlike Position, it does not implement Serializable.
 */
package jp.ne.torletor.roller.api.message.account;

public class UserConfiguration {
    /**
     * Each numeric setting is a boxed Integer, so null means the value was not supplied; no unit
     * or range is enforced here.
     */
    private Integer locusUpdateInterval;
    private Integer chatUpdateInterval;
    private Integer distanceFilter;
    private Integer accuracyFilter;
    private Integer timeFilter;
    /**
     * Kept as a free-form string; its format is not checked.
     */
    private String areaColor;


    public Integer getLocusUpdateInterval() {
        return locusUpdateInterval;
    }

    public void setLocusUpdateInterval(Integer locusUpdateInterval) {
        this.locusUpdateInterval = locusUpdateInterval;
    }

    public Integer getChatUpdateInterval() {
        return chatUpdateInterval;
    }

    public void setChatUpdateInterval(Integer chatUpdateInterval) {
        this.chatUpdateInterval = chatUpdateInterval;
    }

    public Integer getDistanceFilter() {
        return distanceFilter;
    }

    public void setDistanceFilter(Integer distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public Integer getAccuracyFilter() {
        return accuracyFilter;
    }

    public void setAccuracyFilter(Integer accuracyFilter) {
        this.accuracyFilter = accuracyFilter;
    }

    public Integer getTimeFilter() {
        return timeFilter;
    }

    public void setTimeFilter(Integer timeFilter) {
        this.timeFilter = timeFilter;
    }

    public String getAreaColor() {
        return areaColor;
    }

    public void setAreaColor(String areaColor) {
        this.areaColor = areaColor;
    }
}
