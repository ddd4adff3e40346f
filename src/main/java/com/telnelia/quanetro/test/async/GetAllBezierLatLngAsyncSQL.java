/*
 * Loads the smoothed coordinates of rows whose retaining_filter is 'ui', in _id order, and passes
 * each through one BezierCurves instance. The points it returns are joined into one list. That
 * list, or the exception if reading fails, goes to the listener when the handler delivers the
 * message.
 */
package com.telnelia.quanetro.test.async;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.telnelia.quanetro.test.callback.OnGetAllBezierLatLngListener;
import com.telnelia.quanetro.test.util.BezierCurves;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GetAllBezierLatLngAsyncSQL extends Async {
    private SQLiteDatabase db = null;
    public OnGetAllBezierLatLngListener threadCallback;

    public GetAllBezierLatLngAsyncSQL(SQLiteDatabase db, OnGetAllBezierLatLngListener callback) {
        this.db = db;
        this.threadCallback = callback;
    }


    @Override
    public Message runInBackground() {
        Message msg = new Message();
        List<LatLng> lstLatLng = new ArrayList<>();
        // A fresh instance for each run receives every point in sequence. A null return adds
        // nothing for that point.
        BezierCurves bc = new BezierCurves();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select smoothed_longitude, smoothed_latitude from device_position where retaining_filter = 'ui' order by _id", null);
            int index_longitude = cursor.getColumnIndexOrThrow("smoothed_longitude");
            int index_latitude = cursor.getColumnIndexOrThrow("smoothed_latitude");
            double longitude, latitude;

            while (cursor.moveToNext()) {
                longitude = cursor.getDouble(index_longitude);
                latitude = cursor.getDouble(index_latitude);
                // LatLng takes latitude first, even though the query selects longitude first.
                LatLng pnt = new LatLng(latitude, longitude);
                List<LatLng> points = bc.getBezierCurve(pnt);
                if (points != null) {
                    lstLatLng.addAll(points);
                }
            }
        } catch (Exception e) {
            // Success and failure both use what value 1. runInParent tells them apart only by the
            // type of obj.
            msg = handler.obtainMessage(1, e);
            return msg;
        } finally {
            // The cursor is null if rawQuery itself threw, so the check avoids a second exception
            // here.
            if (cursor != null) {
                cursor.close();
            }
        }
        msg = handler.obtainMessage(1, lstLatLng);
        return msg;
    }

    @Override
    public void runInParent(Message msg) {
        // A List means the query succeeded and an Exception means it failed. Any other obj is
        // ignored.
        if(msg.obj instanceof List){
            List<LatLng> arr = (List<LatLng>) msg.obj;
            threadCallback.onGetAllLatLng(arr);
        }
        else if(msg.obj instanceof Exception){
            Exception ex = (Exception) msg.obj;
            threadCallback.onGetAllLatLngException(ex);
        }
    }
}
