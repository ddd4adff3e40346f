/*
 * Turns lists of LatLng points into comma- and pipe-separated text for route requests, splitting a
 * path into source (first point), waypoints (inner points) and destination (last point).
 */
package com.telnelia.google_map.google_apis.http;

import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class LatLngUtils {

    /**
     * Writes latitude, a comma, then longitude in Java's default double format, so (44.5, 26.1)
     * appends 44.5,26.1.
     */
    public static void appendLatLng(StringBuilder stringBuilder, LatLng latLng) {
        stringBuilder.append(latLng.latitude);
        stringBuilder.append(',');
        stringBuilder.append(latLng.longitude);
    }

    public static String getWayPointsString(List<LatLng> path) {// skip the first 1(first is origin) and last 1 (last is destination) point.
        if (path == null || path.size() <= 2) {
            return null;
        }
        return convertLatLngListToString(path.subList(1, path.size() - 1));
    }

    public static String getSourcePointString(List<LatLng> path) {
        if (path == null || path.size() == 0) {
            return null;
        }
        return convertLatLngListToString(path.subList(0, 1));
    }

    /**
     * A one-point path has a source but no destination, because size 1 returns null here.
     */
    public static String getDestinationPointString(List<LatLng> path) {
        if (path == null || path.size() <= 1) {
            return null;
        }
        return convertLatLngListToString(path.subList(path.size() - 1, path.size()));
    }

    public static String convertLatLngListToString(List<LatLng> path) {
        if (path == null || path.size() == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (path.size() > 1) {
            builder.append("via:");
        }//that we add in case of several points.
        appendLatLng(builder, path.get(0));
        if (path.size() == 1) {
            return builder.toString();
        }

        // With two or more points the pipe is URL-encoded to %7C, so points A, B, C (each lat,lng)
        // give via:A%7CB%7CC; if encoding fails the raw pipe is kept.
        String delimiter = "|";

        try {
            delimiter = URLEncoder.encode(delimiter, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        for (int i = 1; i < path.size(); i++) {
            builder.append(delimiter);
            appendLatLng(builder, path.get(i));
        }
        return builder.toString();
    }
}
