/*
 * Records each processed fix as a GPSPoint tagged with the order id, the time mode and the name of
 * the filter that decided it, and writes it to a local test database only in debug builds.
 */
package com.telnelia.quanetro.service.accessors;

import android.location.Location;
import android.util.Log;

import com.telnelia.google_map.memory.FileManager;
import com.telnelia.quanetro.test.DbManager;
import com.telnelia.quanetro.test.util.GPSPoint;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

import java.io.File;

public class DatabaseGpsPointProcessor {

    private static final String LOG_TAG = "DatabaseProcessor";

    public DatabaseGpsPointProcessor() {

    }

    private void insertPointIntoDb(GPSPoint gpsPoint) {
        // Outside debug mode the point is built but discarded.
        if (Utils.isInDebugMode(MTCAApplication.getApplication())) {
            //debug mode
            File fileAppDir =  FileManager.getRootDir(MTCAApplication.getApplication().
                    getBaseContext());
            File appDirMobTaxi = new File (fileAppDir, FileManager.COMMON_FILE_PATH);
            if(!appDirMobTaxi.exists()){
                appDirMobTaxi.mkdirs();
            }
            // The database name is set before getInstance, so the file lands in the common
            // directory created above.
            DbManager.setDatebaseName(fileAppDir + File.separator + FileManager.COMMON_FILE_PATH + File.separator + "test.db");
            try {
                DbManager.getInstance(MTCAApplication.getApplication().getApplicationContext());
                DbManager.addPointSync(gpsPoint);
            } catch (Exception e) {
                // Failures are only logged; the caller never learns that the point was not stored.
                Log.e(LOG_TAG, e+"Exception happened when inserted gpsPoint into db");
            }
        }
    }

    /**
     * Synchronized because LocationProcessor calls this from a separate thread for each fix.
     */
    public synchronized void createGpsPoint(Location location, int orderId, int timeMode, String rule
    ) {
        GPSPoint gpsPoint = new GPSPoint(location);
        gpsPoint.setOrderId(orderId);
        gpsPoint.setQuanetroTimeMode(timeMode);
        gpsPoint.setRetainingFilter(rule);
        insertPointIntoDb(gpsPoint);
    }
}
