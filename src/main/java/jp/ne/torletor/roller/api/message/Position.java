/*
 * Holds one location fix: latitude, longitude, accuracy, location age and a record date. It can be
 * built with the no-argument constructor and setters, or in one step with the full constructor or
 * the static factory. Every field is a boxed type, so any of them may be null when a value is not
 * known.
 */
package jp.ne.torletor.roller.api.message;

import java.io.Serializable;
import java.util.Date;

public class Position implements Serializable {
    private Double latitude;
    private Double longitude;
    private Double accuracy;
    private Double locationAge;
    private Date recDate;

    public Position() {}

    /**
     * Stores each argument as given, with no range checks. The Date is kept by reference, so later
     * changes to the caller's Date object show up here.
     */
    public Position(Double latitude, Double longitude, Double accuracy, Double locationAge, Date recDate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.locationAge = locationAge;
        this.recDate = recDate;
    }

    /**
     * Does the same as the full constructor, so call sites can read as a factory call.
     */
    public static Position of(Double latitude, Double longitude, Double accuracy, Double locationAge, Date recDate) {
        return new Position(latitude, longitude, accuracy, locationAge, recDate);
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public Double getLocationAge() {
        return this.locationAge;
    }

    public void setLocationAge(Double locationAge) {
        this.locationAge = locationAge;
    }

    public Date getRecDate() {
        return this.recDate;
    }

    public void setRecDate(Date recDate) {
        this.recDate = recDate;
    }
}
