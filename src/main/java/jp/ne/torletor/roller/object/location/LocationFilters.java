/*
 * Holds three mutable location-filter settings that start at defaults of 5 meters of movement, an
 * accuracy limit of 100 and 5 seconds between updates. GpsLocationService reads them to size its
 * location request and to reject fixes that are too inaccurate.
 */
package jp.ne.torletor.roller.object.location;

public class LocationFilters {

  /**
   * The units follow the accessor names: meters for distance and seconds for time. The accuracy
   * limit is compared with Location.getAccuracy().
   */
  private static final int DEFAULT_DISTANCE_FILTER = 5;
  private static final int DEFAULT_ACCURACY_FILTER = 100;
  private static final int DEFAULT_TIME_FILTER = 5;

  private Integer distanceFilter = DEFAULT_DISTANCE_FILTER;
  private Integer accuracyFilter = DEFAULT_ACCURACY_FILTER;
  private Integer timeFilter = DEFAULT_TIME_FILTER;

  public Integer getDistanceFilterMeter() {
    return this.distanceFilter;
  }

  public void setDistanceFilterMeter(Integer distanceFilter) {
    this.distanceFilter = distanceFilter;
  }

  public Integer getAccuracyFilter() {
    return this.accuracyFilter;
  }

  public void setAccuracyFilter(Integer accuracyFilter) {
    this.accuracyFilter = accuracyFilter;
  }

  public Integer getTimeFilterSecond() {
    return this.timeFilter;
  }

  public void setTimeFilterSecond(Integer timeFilter) {
    this.timeFilter = timeFilter;
  }
}
