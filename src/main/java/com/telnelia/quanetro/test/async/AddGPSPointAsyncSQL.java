/*
 * Inserts one GPS fix into device_position on a worker thread through DbManager.addPointSync and
 * tells its listener only when the insert fails.
 */
package com.telnelia.quanetro.test.async;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Message;

import com.telnelia.quanetro.test.DbManager;
import com.telnelia.quanetro.test.callback.OnAddGPSPointListener;
import com.telnelia.quanetro.test.util.GPSPoint;

import java.util.Date;

public class AddGPSPointAsyncSQL extends Async {
    private final SQLiteDatabase db;
    private final GPSPoint point;
    private final OnAddGPSPointListener threadCallback;



    /**
     * Stamps the fix with the current epoch milliseconds when the task is built, not when the
     * insert runs.
     */
    public AddGPSPointAsyncSQL(SQLiteDatabase db, Location pnt, OnAddGPSPointListener callback ) {
        this.db = db;
        this.point = new GPSPoint(pnt, (new Date()).getTime());
        this.threadCallback = callback;
    }
    public AddGPSPointAsyncSQL(SQLiteDatabase db, GPSPoint pnt, OnAddGPSPointListener callback ) {
        this.db = db;
        this.point = pnt;
        this.threadCallback = callback;
    }

    /**
     * Returns null when the insert succeeds. A failure returns a message carrying the
     * SQLException.
     */
    @Override
    public Message runInBackground() {
        try {
            DbManager.addPointSync(db, point);
        }catch (SQLException e){
            return handler.obtainMessage(1, e);
        }
        return null;
    }


    /**
     * The listener gets a new SQLException with a fixed message, not the original exception.
     */
    @Override
    public void runInParent(Message msg) {
        if (msg.obj instanceof Exception) {
            threadCallback.onAddGPSPointException(new SQLException("Cannot inserting a row into the database"));
        }
    }


}
