/*
 * Empties device_position in one transaction on a worker thread and reports only a failure to its
 * listener.
 */
package com.telnelia.quanetro.test.async;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.telnelia.quanetro.test.callback.OnDelAllGPSPointsListener;

public class DelAllGPSPointsAsyncSQL extends Async {
    private SQLiteDatabase db = null;
    private OnDelAllGPSPointsListener threadCallback;

    public DelAllGPSPointsAsyncSQL(SQLiteDatabase db, OnDelAllGPSPointsListener callback ) {
        this.db = db;
        this.threadCallback = callback;
    }

    @Override
    public Message runInBackground() {
        // setTransactionSuccessful is reached only if the delete succeeds. endTransaction in
        // finally then commits, or rolls back after an exception, even when the catch returns
        // early.
        db.beginTransaction();
        try {
            db.delete("device_position", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e){
            return handler.obtainMessage(1, e);
        }
        finally {
            db.endTransaction();
        }
        return null;
    }


    @Override
    public void runInParent(Message msg) {
        if (msg.obj instanceof Exception){
            threadCallback.onDelAllGPSPointsException(new SQLException("Cannot delete a rows from the database"));
        }
    }
}
