/*
 * Turns a stream of LatLng points into smooth quadratic Bézier segments. getBezierCurve is fed one
 * point per call and keeps the last two raw points plus the midpoints of consecutive raw points.
 * From the third call on, it returns one curve running from the previous midpoint to the current
 * midpoint, with the previous raw point as control point. The static methods evaluate the curve,
 * and reinit seeds the kept state.
 */
package com.telnelia.quanetro.test.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BezierCurves {
    private LatLng lastAvgLatLng = null;
    private LatLng lastLatLng = null;
    private LatLng curentAvgLatLng = null;
    private LatLng curentLatLng = null;

    private static int segmentCount = 10;         //Calculate 10 points on the curve, plus the end point
    /**
     * Derived once when the class loads: 1.0 / 10 = 0.1, giving sample times 0.0 to 0.9.
     */
    private static double stepSize = 1.0 / segmentCount;

    /**
     * Averages latitude and longitude separately; (10, 20) and (12, 24) give (11, 22).
     */
    public static LatLng Avg(LatLng latLng1, LatLng latLng2)
    {
        return new LatLng((latLng1.latitude + latLng2.latitude) / 2.0, (latLng1.longitude + latLng2.longitude) / 2.0);
    }

    public static LatLng CalculateQuadBezier( double time, double p0latitude, double p0longitude, double p1latitude,
                                              double p1longitude, double p2latitude, double p2longitude )
    {
        // Evaluates (1-t)²·P0 + 2t(1-t)·P1 + t²·P2 per coordinate; at t = 0.5 the weights are
        // 0.25, 0.5 and 0.25.
        return new LatLng(
                ((Math.pow(1 - time, 2) * p0latitude) + (2 * time * (1 - time) * p1latitude) +
                        (Math.pow(time, 2) * p2latitude)),
                ((Math.pow(1 - time, 2) * p0longitude) + (2 * time * (1 - time) * p1longitude) +
                        (Math.pow(time, 2) * p2longitude)));
    }

    public static LatLng[] CalculateQuadBezierArr( double p0latitude, double p0longitude, double p1latitude, double p1longitude,
                                                   double p2latitude, double p2longitude )
    {
        LatLng[] arr = new LatLng[segmentCount + 1];

        for (int i = 0; i < segmentCount; i++)
            arr[i] = CalculateQuadBezier(stepSize * i, p0latitude, p0longitude, p1latitude, p1longitude, p2latitude, p2longitude);

        // The end point is copied straight from P2 rather than evaluated, so the segment ends
        // exactly there.
        arr[segmentCount] = new LatLng(p2latitude, p2longitude);
        return arr;
    }

    /**
     * Feeding A, B, C: the calls for A and B return null; the call for C returns the 11 points
     * from avg(A,B), with control point B, to avg(B,C).
     */
    public List<LatLng> getBezierCurve(LatLng latLng){
        List<LatLng> l = null;
        lastLatLng = curentLatLng;
        curentLatLng = latLng;
        lastAvgLatLng = curentAvgLatLng;

        if(lastLatLng != null)
            curentAvgLatLng = Avg(lastLatLng, latLng);

        if(lastAvgLatLng != null){
            l = CalculateQuadBezier(
                    lastAvgLatLng.latitude, lastAvgLatLng.longitude,
                    lastLatLng.latitude, lastLatLng.longitude,
                    curentAvgLatLng.latitude, curentAvgLatLng.longitude);
        }

        return l;
    }

    /**
     * Clearing lastAvgLatLng makes the next call take curentAvgLatLng as its start midpoint, so a
     * curve can come back at once; that call then uses curentLatLng as control point, so it must
     * be non-null whenever curentAvgLatLng is.
     */
    public void reinit(LatLng lastLatLng, LatLng curentAvgLatLng, LatLng curentLatLng){
        lastAvgLatLng = null;
        this.lastLatLng = lastLatLng;
        this.curentAvgLatLng = curentAvgLatLng;
        this.curentLatLng = curentLatLng;
    }

    /**
     * Gives the same points as CalculateQuadBezierArr, but as an ArrayList.
     */
    public static List<LatLng> CalculateQuadBezier( double p0latitude, double p0longitude, double p1latitude, double p1longitude,
                                                          double p2latitude, double p2longitude )
    {
        List<LatLng> list = new ArrayList<LatLng>();

        for (int i = 0; i < segmentCount; i++)
            list.add(CalculateQuadBezier(stepSize * i, p0latitude, p0longitude, p1latitude, p1longitude, p2latitude, p2longitude));

        list.add(new LatLng(p2latitude, p2longitude));
        return list;
    }
}
