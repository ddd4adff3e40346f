/*
 * Supplies a singleton built on the first getInstance call through its holder class, a storage
 * root directory chosen by Android version, and a relative cache path joined with File.separator.
 */
package com.telnelia.google_map.memory;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FileManager {

    public static final String COMMON_FILE_PATH = "mobiletaxi" + File.separator + "location_cache";

    public static FileManager getInstance() {
        return FileManager.LazyHolder.INSTANCE;
    }

    public static File getRootDir(Context context) {
        // Android 9 (API 28) and later use the app-specific external files directory; older
        // versions use the shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return context.getExternalFilesDir(null);
        } else {
            return Environment.getExternalStorageDirectory();
        }
    }

    public static class LazyHolder {
        private static final FileManager INSTANCE = new FileManager();

        private LazyHolder() {
        }
    }

    private FileManager() {
    }
}
