/*
 * Loads the raw, unsmoothed coordinates of rows whose retaining_filter is 'ui', in _id order. It
 * hands them as a LatLng list to the listener, or hands over the exception if the query or reading
 * fails.
 */
package com.telnelia.quanetro.test.async;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.telnelia.quanetro.test.callback.OnGetAllNoSmoothedLatLngListener;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GetAllNoSmoothedLatLngAsyncSQL extends Async {
    private SQLiteDatabase db = null;
    public OnGetAllNoSmoothedLatLngListener threadCallback;

    public GetAllNoSmoothedLatLngAsyncSQL(SQLiteDatabase db, OnGetAllNoSmoothedLatLngListener callback) {
        this.db = db;
        this.threadCallback = callback;
    }

    @Override
    public Message runInBackground() {
        Message msg = new Message();
        List<LatLng> lstLatLng = new ArrayList<>();

        Cursor cursor = null;
        try {
            // Only rows tagged 'ui' are returned. An empty table or no match gives an empty list,
            // not an error.
            cursor = db.rawQuery("select longitude, latitude from device_position where retaining_filter = 'ui' order by _id", null);
            int index_longitude = cursor.getColumnIndexOrThrow("longitude");
            int index_latitude = cursor.getColumnIndexOrThrow("latitude");
            double longitude, latitude;
            while (cursor.moveToNext()) {
                longitude = cursor.getDouble(index_longitude);
                latitude = cursor.getDouble(index_latitude);
                // LatLng takes latitude first, even though the query selects longitude first.
                LatLng pnt = new LatLng(latitude, longitude);
                lstLatLng.add(pnt);
            }
        } catch (Exception e) {
            // Success and failure both use what value 1, so runInParent tells them apart by the
            // type of obj.
            msg = handler.obtainMessage(1, e);
            return msg;
        } finally {
            // The cursor is null if rawQuery itself threw, so it is closed only when it exists.
            if (cursor != null) {
                cursor.close();
            }
        }
        msg = handler.obtainMessage(1, lstLatLng);
        return msg;
    }

    @Override
    public void runInParent(Message msg) {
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
