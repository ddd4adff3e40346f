/*
 * Reads stored positions from the SQLite table device_position whose retaining_filter is 'ui' and
 * whose time lies between two bounds, and rebuilds every row as a GPSPoint wrapped around an
 * android Location. The constructor fixes the database, the bounds and the listener.
 * runInBackground runs the query and returns a Message with what code 1 from
 * handler.obtainMessage, carrying either the point list or the caught exception. runInParent takes
 * that Message and routes it by the type of its obj to the matching OnGetGPSPointsListener method.
 */
package com.telnelia.quanetro.test.async;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Message;

import com.telnelia.quanetro.test.callback.OnGetGPSPointsListener;
import com.telnelia.quanetro.test.util.GPSPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetGPSPointsAsyncSQL extends Async {
    private SQLiteDatabase db = null;
    public String fromTime, toTime;

    public OnGetGPSPointsListener threadCallback;

    public GetGPSPointsAsyncSQL(SQLiteDatabase db, Date fromDate, Date toDate, OnGetGPSPointsListener callback) {
        this.db = db;
        // Bounds are epoch milliseconds from Date.getTime(), kept as strings because rawQuery
        // takes String[] arguments; a date one second after the epoch becomes "1000". A null date
        // throws NullPointerException here, before any query.
        this.fromTime = String.valueOf(fromDate.getTime());
        this.toTime = String.valueOf(toDate.getTime());
        threadCallback = callback;
    }
    @Override
    public Message runInBackground() {
        new Message();
        Message msg;
        ArrayList<GPSPoint> list = new ArrayList<GPSPoint>();
        String[] where = {fromTime, toTime};

        Cursor c = null;
        try {
            // BETWEEN includes both bounds, and rows come back sorted by _id rather than by time.
            c = db.rawQuery("select * from device_position where retaining_filter = 'ui' and " +
                    "time between ? and ? order by _id", where);

            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException, which
            // the catch below turns into an exception Message instead of a list.
            int provider = c.getColumnIndexOrThrow("provider");
            int longitude = c.getColumnIndexOrThrow("longitude");
            int latitude = c.getColumnIndexOrThrow("latitude");
            int altitude = c.getColumnIndexOrThrow("altitude");
            int accuracy = c.getColumnIndexOrThrow("accuracy");
            int bearing = c.getColumnIndexOrThrow("bearing");
            int speed = c.getColumnIndexOrThrow("speed");
            int time = c.getColumnIndexOrThrow("time");
            int deviceTime = c.getColumnIndexOrThrow("device_time");
            int smoothedLat = c.getColumnIndexOrThrow("smoothed_latitude");
            int smoothedLong = c.getColumnIndexOrThrow("smoothed_longitude");
            int smoothedAltitude = c.getColumnIndexOrThrow("smoothed_altitude");
            int smoothedSpeed = c.getColumnIndexOrThrow("smoothed_speed");
            int retainingFilter = c.getColumnIndexOrThrow("retaining_filter");

            while (c.moveToNext()) {
                Location location = new Location(c.getString(provider));
                location.setLongitude(c.getDouble(longitude));
                location.setLatitude(c.getDouble(latitude));
                location.setAltitude(c.getDouble(altitude));
                location.setAccuracy(c.getFloat(accuracy));
                location.setBearing(c.getFloat(bearing));
                location.setSpeed(c.getFloat(speed));
                location.setTime(c.getLong(time));
                // GPSPoint(Location) stamps the current clock time, so the setDeviceTime call
                // right after is needed to restore the stored device_time.
                GPSPoint gpsPoint = new GPSPoint(location);
                gpsPoint.setDeviceTime(c.getLong(deviceTime));
                gpsPoint.setSmoothedLongitude(c.getDouble(smoothedLong));
                gpsPoint.setSmoothedLatitude(c.getDouble(smoothedLat));
                gpsPoint.setSmoothedAltitude(c.getDouble(smoothedAltitude));
                gpsPoint.setSmoothedSpeed(c.getFloat(smoothedSpeed));
                gpsPoint.setRetainingFilter(c.getString(retainingFilter));
                list.add(gpsPoint);
            }
            // An empty result still yields an empty list, which is delivered through
            // onGetGPSPoints, not as an error.
            msg = handler.obtainMessage(1, list);
        } catch (Exception e) {
            msg = handler.obtainMessage(1, e);
        } finally {
            // c is still null when rawQuery itself throws, hence the check before closing.
            if (c != null) {
                c.close();
            }
        }
        return msg;
    }

    @Override
    public void runInParent(Message msg) {
        // A Message whose obj is neither a List nor an Exception calls neither listener method.
        if (msg.obj instanceof List) {
            List<GPSPoint> list = (List<GPSPoint>)msg.obj;
            threadCallback.onGetGPSPoints(list);
        } else if (msg.obj instanceof Exception) {
            threadCallback.onGetGPSPointsException((Exception)msg.obj);
        }
    }
}
