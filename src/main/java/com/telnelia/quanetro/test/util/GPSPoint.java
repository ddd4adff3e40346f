/*
 * Holds one recorded position: an android Location plus a device timestamp, smoothed latitude,
 * longitude, altitude and speed, a retaining filter string, an order id and a time mode. The class
 * only stores values through plain getters and setters. The smoothed values start as NaN until a
 * setter is called. One constructor and updateTime stamp the device time with the current clock;
 * the other constructor takes the time as given.
 */
package com.telnelia.quanetro.test.util;

import android.location.Location;

import java.util.Date;

public class GPSPoint {
    public static final int TARIFF_TYPE_HOURLY = 0;
    public static final int TARIFF_TYPE_QUANETRO = 1;
    public static final int TARIFF_TYPE_PAUSE = 2;
    public static final int TARIFF_TYPE_START = 3;
    public static final int TARIFF_TYPE_END = 4;

    private Location location = null;
    /**
     * Epoch milliseconds, in the form returned by Date.getTime().
     */
    private long device_time = 0L;
    /**
     * NaN marks an unset value; test it with Double.isNaN, because NaN == NaN is false, so
     * comparing with == never matches.
     */
    private double smoothedLatitude = Double.NaN;
    private double smoothedLongitude = Double.NaN;
    private double smoothedAltitude = Double.NaN;
    private float smoothedSpeed = Float.NaN;
    private String retainingFilter = "";
    /**
     * orderId and quanetro_time_mode are 0 until set.
     */
    private int orderId;
    private int quanetro_time_mode;

    /**
     * Stamps the current clock time; callers that hold a stored time overwrite it with
     * setDeviceTime.
     */
    public GPSPoint(Location location){
        this.location = location;
        device_time = new Date().getTime();
    }

    public GPSPoint(Location location, long deviceTime){
        this.location = location;
        device_time = deviceTime;
    }

    public long getDeviceTime() {
        return device_time;
    }

    /**
     * Returns the held Location object itself, so changes made through it alter this point.
     */
    public Location getLocation() {
        return location;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getRetainingFilter() {
        return retainingFilter;
    }

    public double getSmoothedAltitude() {
        return smoothedAltitude;
    }

    public double getSmoothedLatitude() {
        return smoothedLatitude;
    }

    public double getSmoothedLongitude() {
        return smoothedLongitude;
    }

    public float getSmoothedSpeed() {
        return smoothedSpeed;
    }

    public int getQuanetro_time_mode() {
        return quanetro_time_mode;
    }

    public void setDeviceTime(long device_time) {
        this.device_time = device_time;
    }

    public void setLocation(Location l){
        location = l;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRetainingFilter(String retainingFilter) {
        this.retainingFilter = retainingFilter;
    }

    public void setSmoothedAltitude(double smoothedAltitude) {
        this.smoothedAltitude = smoothedAltitude;
    }

    public void setSmoothedLatitude(double smoothedLatitude) {
        this.smoothedLatitude = smoothedLatitude;
    }

    public void setSmoothedLongitude(double smoothedLongitude) {
        this.smoothedLongitude = smoothedLongitude;
    }

    public void setSmoothedSpeed(float smoothedSpeed) {
        this.smoothedSpeed = smoothedSpeed;
    }

    public void setQuanetroTimeMode(int quanetro_time_mode) {
        this.quanetro_time_mode = quanetro_time_mode;
    }

    /**
     * Unset smoothed values print as NaN, and the Location is printed through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GPSPoint{");
        sb.append("location=").append(location);
        sb.append(", device_time=").append(device_time);
        sb.append(", smoothedLatitude=").append(smoothedLatitude);
        sb.append(", smoothedLongitude=").append(smoothedLongitude);
        sb.append(", smoothedAltitude=").append(smoothedAltitude);
        sb.append(", smoothedSpeed=").append(smoothedSpeed);
        sb.append(", retainingFilter='").append(retainingFilter).append('\'');
        sb.append(", orderId=").append(orderId);
        sb.append(", quanetro_time_mode=").append(quanetro_time_mode);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Replaces device_time with the current clock time, discarding any earlier value.
     */
    public void updateTime(){
        device_time = new Date().getTime();
    }
}
