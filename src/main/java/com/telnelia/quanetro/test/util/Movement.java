/*
 * Tracks a run of GPSPoints from a first point. It adds up the distanceTo results in meters
 * between successive points, takes elapsed seconds from the first point's device time, and works
 * out average speed in meters per second. For example, 50 m over 2.5 s gives 20 m/s.
 */
package com.telnelia.quanetro.test.util;

public class Movement{
    private float distance = 0;
    private double movingTime = 0;
    private double avgSpeed = 0;
    private GPSPoint lastGPSPoint = null;
    private long startTime = 0;

    public Movement(GPSPoint firstGPSPoint){
        lastGPSPoint = firstGPSPoint;
        startTime = firstGPSPoint.getDeviceTime();
    }

    public void addPoint(GPSPoint gpsPoint){
        if(lastGPSPoint != null){
            // A point stamped with the start time is skipped entirely and does not become
            // lastGPSPoint. This keeps movingTime above zero for the division below.
            if(gpsPoint.getDeviceTime() != startTime){
                distance += lastGPSPoint.getLocation().distanceTo(gpsPoint.getLocation());
                lastGPSPoint = gpsPoint;
                // The division keeps fractional seconds. Example: 2500 ms gives 2.5.
                movingTime = Math.abs(gpsPoint.getDeviceTime() - startTime) / 1000.0;
                avgSpeed = ((double)distance) / movingTime;
            }
        }
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public float getDistance() {
        return distance;
    }

    public double getMovingTime() {
        return movingTime;
    }
}
