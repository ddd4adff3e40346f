/*
 * Keeps one process-wide SQLiteOpenHelper for the device_position table of GPS fixes. Its static
 * entry points either read and write rows on the calling thread, or hand an open database to a
 * one-shot Async task that reports back through a listener. getInstance must run once with a
 * Context before any other call, because getDB uses the shared helper that getInstance creates.
 * The file name is read only when that helper is built, so setDatebaseName takes effect only
 * before the first getInstance. getDB and the database-taking addPointSync both lock the class,
 * which makes opening and inserting run one at a time across worker threads.
 */
package com.telnelia.quanetro.test;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import com.telnelia.quanetro.test.async.AddGPSPointAsyncSQL;
import com.telnelia.quanetro.test.async.DelAllGPSPointsAsyncSQL;
import com.telnelia.quanetro.test.async.GetAllBezierLatLngAsyncSQL;
import com.telnelia.quanetro.test.async.GetAllNoSmoothedLatLngAsyncSQL;
import com.telnelia.quanetro.test.async.GetAllSmoothedLatLngAsyncSQL;
import com.telnelia.quanetro.test.async.GetGPSPointsAsLatLngAsyncSQL;
import com.telnelia.quanetro.test.async.GetGPSPointsAsyncSQL;
import com.telnelia.quanetro.test.callback.OnAddGPSPointListener;
import com.telnelia.quanetro.test.callback.OnDelAllGPSPointsListener;
import com.telnelia.quanetro.test.callback.OnGetAllBezierLatLngListener;
import com.telnelia.quanetro.test.callback.OnGetAllNoSmoothedLatLngListener;
import com.telnelia.quanetro.test.callback.OnGetAllSmoothedLatLngListener;
import com.telnelia.quanetro.test.callback.OnGetGPSPointsLatLngListener;
import com.telnelia.quanetro.test.callback.OnGetGPSPointsListener;
import com.telnelia.quanetro.test.util.GPSPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DbManager {

    /**
     * Set by the first getInstance call and reused after that, so the Context passed to later
     * calls is ignored.
     */
    private static DbManager instance = null;
    /**
     * Shared by every static method through getDB, and null until the first DbManager is
     * constructed.
     */
    private static DbHelper openHelper = null;
    /**
     * Passed to DbHelper's super constructor, so changing it after the helper exists does not
     * switch databases.
     */
    public static String databaseName = "tracker.db";

    private DbManager(Context context) {
        if (openHelper == null)
            openHelper = new DbHelper(context);
    }

    public static String getDatebaseName(){
        return databaseName;
    }

    /**
     * If the file does not exist, its parent folders are created: logs/trk/a.db creates logs/trk.
     * A bare name like tracker.db has no parent, so nothing is created. The name is stored in
     * either case.
     */
    public static void setDatebaseName(String dbName){
        File dbFile = new File(dbName);
        if (!dbFile.exists() && dbFile.getParent() != null)
            new File(dbFile.getParent()).mkdirs();
        databaseName = dbName;
    }


    /**
     * Lazily creates the single manager, and with it the shared helper, on the first call.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null)
            instance = new DbManager(context);
        return instance;
    }

    /**
     * The first successful open runs DbHelper.onCreate or onUpgrade as needed. Any open failure is
     * rethrown as an SQLiteException with a fixed message. If getInstance has not run yet,
     * openHelper is null and this throws NullPointerException.
     */
    public synchronized static SQLiteDatabase getDB()throws SQLiteException {
        SQLiteDatabase db = null;
        try {
            db = openHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            throw new SQLiteException("Database cannot be opened for writing");
        }
        return db;
    }






    /**
     * The task wraps the Location with the current time and inserts it on its own thread. The
     * callback is called only when the insert fails.
     */
    public static void addPoint(Location point, OnAddGPSPointListener callback) throws NullPointerException, SQLiteException{
        if (point == null || callback == null) throw new NullPointerException("Null parameter");
        SQLiteDatabase db = getDB();
        new AddGPSPointAsyncSQL(db, point, callback).execute();
    }
    /**
     * Stores the GPSPoint as given, keeping its own device time and smoothed values, instead of
     * stamping a new time.
     */
    public static void addPoint(GPSPoint point, OnAddGPSPointListener callback) throws NullPointerException, SQLiteException{
        if (point == null || callback == null) throw new NullPointerException("Null parameter");
        SQLiteDatabase db = getDB();
        new AddGPSPointAsyncSQL(db, point, callback).execute();
    }

    /**
     * Inserts on the calling thread. A null point is rejected before the database is opened.
     */
    public static void addPointSync(GPSPoint point) throws NullPointerException, SQLiteException {
        Objects.requireNonNull(point, "Null parameter");
        addPointSync(getDB(), point);
    }

    /**
     * Locks the same class monitor as getDB, so concurrent inserts from several tasks run one at a
     * time. Optional Location fields are written as NULL when absent, which lets getAllPointsSync
     * restore the has* flags. insertOrThrow throws SQLException on failure instead of returning
     * -1.
     */
    public synchronized static void addPointSync(SQLiteDatabase db, GPSPoint pnt) throws SQLException{
        ContentValues cv = new ContentValues();
        Location location = pnt.getLocation();
        cv.put("provider",location.getProvider());
        cv.put("latitude",location.getLatitude());
        cv.put("longitude",location.getLongitude());
        cv.put("altitude",location.hasAltitude()?location.getAltitude():null);
        cv.put("accuracy",location.hasAccuracy()?location.getAccuracy():null);
        cv.put("bearing",location.hasBearing()?location.getBearing():null);
        cv.put("speed",location.hasSpeed()?location.getSpeed():null);
        cv.put("time", location.getTime());
        cv.put("device_time", pnt.getDeviceTime());
        cv.put("smoothed_latitude", pnt.getSmoothedLatitude());
        cv.put("smoothed_longitude", pnt.getSmoothedLongitude());
        cv.put("smoothed_altitude", pnt.getSmoothedAltitude());
        cv.put("smoothed_speed", pnt.getSmoothedSpeed());
        cv.put("retaining_filter", pnt.getRetainingFilter());
        cv.put("order_id", pnt.getOrderId());
        cv.put("quanetro_time_mode", pnt.getQuanetro_time_mode());
        long rowID = db.insertOrThrow("device_position", null, cv);
        System.out.println(rowID);

    }

    /**
     * Deletes every row in one transaction on a worker thread. The callback hears only about
     * failures.
     */
    public static void delAllPoints(OnDelAllGPSPointsListener callback) throws SQLiteException{
        SQLiteDatabase db = getDB();
        new DelAllGPSPointsAsyncSQL(db, callback).execute();
    }


    /**
     * Both bounds and the callback are checked up front, so the task never receives null.
     */
    public static void getPoints(Date fromTime, Date toTime, OnGetGPSPointsListener callback) throws Exception{
        if (fromTime == null || toTime == null || callback == null) throw new NullPointerException("Null parameter");
        SQLiteDatabase db = getDB();
        new GetGPSPointsAsyncSQL(db, fromTime, toTime, callback).execute();
    }
    /**
     * The task turns the bounds into epoch-millisecond strings and keeps only rows whose
     * retaining_filter is 'ui'.
     */
    public static void getPointsAsLatLng(Date fromTime, Date toTime, OnGetGPSPointsLatLngListener callback) throws NullPointerException, SQLiteException{
        if (fromTime == null || toTime == null || callback == null) throw new NullPointerException("Null parameter");
        SQLiteDatabase db = getDB();
        new GetGPSPointsAsLatLngAsyncSQL(db, fromTime, toTime, callback).execute();
    }
    /**
     * Delivers the smoothed coordinates of the 'ui' rows, in _id order, through the callback.
     */
    public static void getAllSmoothedAsLatLng(OnGetAllSmoothedLatLngListener callback) throws SQLiteException{
        SQLiteDatabase db = getDB();
        new GetAllSmoothedLatLngAsyncSQL(db, callback).execute();
    }
    /**
     * Same as getAllSmoothedAsLatLng, but reads the raw latitude and longitude columns.
     */
    public static void getAllNoSmoothedLatLng(OnGetAllNoSmoothedLatLngListener callback) throws SQLiteException{
        SQLiteDatabase db = getDB();
        new GetAllNoSmoothedLatLngAsyncSQL(db, callback).execute();
    }
    /**
     * Passes each smoothed 'ui' point, in _id order, through a BezierCurves instance and delivers
     * all the returned points.
     */
    public static void getAllBezierLatLng(OnGetAllBezierLatLngListener callback) throws SQLiteException{
        SQLiteDatabase db = getDB();
        new GetAllBezierLatLngAsyncSQL(db, callback).execute();
    }




    /**
     * Runs on the calling thread against the caller's database and returns rows in _id order.
     * Columns are looked up by name, so a schema missing any of them throws
     * IllegalArgumentException before any row is read.
     */
    public static List<GPSPoint> getAllPointsSync(SQLiteDatabase db){
        List<GPSPoint> result = new ArrayList<>();
        Cursor cursor =  db.rawQuery("select * from device_position order by _id", new String[]{});
        try {
        int index_provider  = cursor.getColumnIndexOrThrow("provider");
        int index_longitude = cursor.getColumnIndexOrThrow("longitude");
        int index_latitude  = cursor.getColumnIndexOrThrow("latitude");
        int index_altitude  = cursor.getColumnIndexOrThrow("altitude");
        int index_accuracy  = cursor.getColumnIndexOrThrow("accuracy");
        int index_bearing   = cursor.getColumnIndexOrThrow("bearing");
        int index_speed     = cursor.getColumnIndexOrThrow("speed");
        int index_time      = cursor.getColumnIndexOrThrow("time");
        int index_device_time      = cursor.getColumnIndexOrThrow("device_time");
        int index_smoothed_latitude= cursor.getColumnIndexOrThrow("smoothed_latitude");
        int index_smoothed_longitude= cursor.getColumnIndexOrThrow("smoothed_longitude");
        int index_smoothed_altitude= cursor.getColumnIndexOrThrow("smoothed_altitude");
        int index_smoothed_speed= cursor.getColumnIndexOrThrow("smoothed_speed");
        int index_retaining_filter= cursor.getColumnIndexOrThrow("retaining_filter");
        int index_quanetro_time_mode = cursor.getColumnIndexOrThrow("quanetro_time_mode");
        while (cursor.moveToNext()){
            // Optional fields are set only when the column is not NULL, so a value stored as NULL
            // leaves hasAltitude, hasAccuracy, hasBearing or hasSpeed false.
            Location location = new Location(cursor.getString(index_provider));
            location.setLongitude(cursor.getDouble(index_longitude));
            location.setLatitude(cursor.getDouble(index_latitude));
            if (!cursor.isNull(index_altitude)) location.setAltitude(cursor.getDouble(index_altitude));
            if (!cursor.isNull(index_accuracy)) location.setAccuracy(cursor.getFloat(index_accuracy));
            if (!cursor.isNull(index_bearing)) location.setBearing(cursor.getFloat(index_bearing));
            if (!cursor.isNull(index_speed)) location.setSpeed(cursor.getFloat(index_speed));
            location.setTime(cursor.getLong(index_time));
            GPSPoint pnt = new GPSPoint(location);
            pnt.setDeviceTime(cursor.getLong(index_device_time));
            pnt.setSmoothedLongitude(cursor.getDouble(index_smoothed_longitude));
            pnt.setSmoothedLatitude(cursor.getDouble(index_smoothed_latitude));
            pnt.setSmoothedAltitude(cursor.getDouble(index_smoothed_altitude));
            pnt.setSmoothedSpeed(cursor.getFloat(index_smoothed_speed));
            pnt.setRetainingFilter(cursor.getString(index_retaining_filter));
            pnt.setQuanetroTimeMode(cursor.getInt(index_quanetro_time_mode));

            result.add(pnt);
        }
        } finally {
            // Runs in finally, so the cursor is released even when a column lookup or a read
            // throws.
            cursor.close();
        }
        return result;
    }




    /**
     * Creates the version-5 schema for new installs and upgrades older files by adding the columns
     * each version lacks.
     */
    public static class DbHelper extends SQLiteOpenHelper {
        /**
         * Raising this makes getWritableDatabase call onUpgrade with the stored old number, so
         * onUpgrade must also handle the new step.
         */
        private static final int DB_VERSION = 5;
        public DbHelper(Context context) {
            super(context, databaseName, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String sql = "";
            try {
                // Already holds every column up to version 5, so a fresh install never goes
                // through onUpgrade.
                sql = "CREATE TABLE [device_position] ("
                        + "[_id] INTEGER  PRIMARY KEY AUTOINCREMENT  NOT NULL, "
                        + "[provider] varchar(50), "
                        + "[latitude] numeric, "
                        + "[longitude] numeric, "
                        + "[altitude] numeric, "
                        + "[accuracy] numeric, "
                        + "[bearing] numeric, "
                        + "[speed] numeric, "
                        + "[time] numeric, "
                        + "[device_time] numeric, "
                        + "[smoothed_latitude] numeric, "
                        + "[smoothed_longitude] numeric, "
                        + "[smoothed_altitude] numeric, "
                        + "[smoothed_speed] numeric , "
                        + "[retaining_filter] varchar(30), "
                        + "[order_id] numeric, "
                        + "[quanetro_time_mode] numeric)";
                db.execSQL(sql);
            } catch (SQLException sqle) {
                throw new SQLException("SQL string is invalid ");
            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String sql = "";
            notifyAll();
            try {
                // The conditions widen step by step, so each old version gets every later
                // migration in order. From 2 it adds smoothed_latitude and smoothed_longitude,
                // then smoothed_altitude and smoothed_speed, then retaining_filter, order_id and
                // quanetro_time_mode. From 1 it first adds device_time as well.
                if (oldVersion == 1) {
                    sql = "ALTER TABLE [device_position] ADD COLUMN [device_time] numeric ";
                    db.execSQL(sql);
                }
                if (oldVersion == 1 || oldVersion == 2) {
                    sql = "ALTER TABLE [device_position] ADD COLUMN [smoothed_latitude] numeric ";
                    db.execSQL(sql);
                    sql = "ALTER TABLE [device_position] ADD COLUMN [smoothed_longitude] numeric ";
                    db.execSQL(sql);
                }
                if (oldVersion == 1 || oldVersion == 2 || oldVersion == 3) {
                    sql = "ALTER TABLE [device_position] ADD COLUMN [smoothed_altitude] numeric ";
                    db.execSQL(sql);
                    sql = "ALTER TABLE [device_position] ADD COLUMN [smoothed_speed] numeric ";
                    db.execSQL(sql);
                }
                if (oldVersion == 1 || oldVersion == 2 || oldVersion == 3 || oldVersion == 4) {
                    sql = "ALTER TABLE [device_position] ADD COLUMN [retaining_filter] varchar(30) ";
                    db.execSQL(sql);
                    sql = "ALTER TABLE [device_position] ADD COLUMN [order_id] numeric ";
                    db.execSQL(sql);
                    sql = "ALTER TABLE [device_position] ADD COLUMN [quanetro_time_mode] numeric ";
                    db.execSQL(sql);
                }
            } catch (Exception sqle) {
                throw new SQLException("SQL string is invalid ");
            }
        }
    }

}
