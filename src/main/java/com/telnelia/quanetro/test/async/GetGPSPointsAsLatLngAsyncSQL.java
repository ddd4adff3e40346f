/*
 * Loads the raw coordinates of 'ui' rows whose time falls within a range, in _id order, and hands
 * them as a LatLng list to the listener, or hands over the exception on failure. The range is
 * fixed at construction as epoch-millisecond strings and bound as query parameters.
 */
package com.telnelia.quanetro.test.async;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.telnelia.quanetro.test.callback.OnGetGPSPointsLatLngListener;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetGPSPointsAsLatLngAsyncSQL extends Async {
    private SQLiteDatabase db = null;
    /**
     * Epoch-millisecond strings used as the two bound parameters of the query.
     */
    public String fromTime, toTime;
    public OnGetGPSPointsLatLngListener threadCallback;

    public GetGPSPointsAsLatLngAsyncSQL(SQLiteDatabase db, Date fromTime, Date toTime, OnGetGPSPointsLatLngListener callback) {
        this.db = db;

        // Both Dates must be non-null here. DbManager.getPointsAsLatLng checks this before
        // building the task.
        this.fromTime = String.valueOf(fromTime.getTime());
        this.toTime = String.valueOf(toTime.getTime());
        this.threadCallback = callback;
    }

    @Override
    public Message runInBackground() {
        Message msg = new Message();
        ArrayList<LatLng> points = new ArrayList<>();
        String[] paramSql = {fromTime, toTime};
        Cursor cursor = null;

        try {
            // BETWEEN includes both ends: from 1000 to 2000 returns fixes with time 1000, 1500 and
            // 2000, but not 2001. A from value later than the to value matches nothing.
            cursor = db.rawQuery("select longitude, latitude from device_position where retaining_filter = 'ui' and time between ? and ? order by _id", paramSql);
            int index_longitude = cursor.getColumnIndexOrThrow("longitude");
            int index_latitude = cursor.getColumnIndexOrThrow("latitude");
            double longitude, latitude;
            while (cursor.moveToNext()) {
                longitude = cursor.getDouble(index_longitude);
                latitude = cursor.getDouble(index_latitude);
                // LatLng takes latitude first, even though the query selects longitude first.
                LatLng pnt = new LatLng(latitude, longitude);
                points.add(pnt);
            }
        } catch (Exception e) {
            // Success and failure both use what value 1, so runInParent tells them apart by the
            // type of obj.
            msg = handler.obtainMessage(1, e);
            return msg;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        msg = handler.obtainMessage(1, points);
        return msg;
    }

    @Override
    public void runInParent(Message msg) {
        // A List means the query succeeded and an Exception means it failed. Any other obj is
        // ignored.
        if(msg.obj instanceof List){
            List<LatLng> arr = (List<LatLng>) msg.obj;
            threadCallback.onGetGPSPointsLatLng(arr);
        }
        else if(msg.obj instanceof Exception){
            Exception ex = (Exception) msg.obj;
            threadCallback.onGetGPSPointsLatLngException(ex);
        }
    }
}
