/*
 * Builds the location of a per-city offline map cache database under FileManager's root directory.
 * The layout depends on the Android version: on P and later the file is
 * maps/<city>_cache_map.sqlitedb, and before P it is
 * mobiletaxi/cache/<city>_type_cache_map.sqlitedb.
 */
package com.telnelia.google_map.utils;

import android.content.Context;
import android.os.Build;

import com.telnelia.google_map.memory.FileManager;

import java.io.File;
import java.io.IOException;

public class MapConstants {
    public static final String URL_INTENT_KEY = "url";
    public static final String CITY_INTENT_KEY = "city";
    public static final String TYPE_INTENT_KEY = "type";

    public static final float MAX_ZOOM_OFFLINE = 17f;

    public static File getCacheFilePath(Context context, String city, Boolean autoCreate) {
        File path = FileManager.getRootDir(context);
        File cache;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cache = new File(path,
                    "maps" + File.separator + city + "_cache_map.sqlitedb");
        } else {
            cache = new File(path,
                    "mobiletaxi" + File.separator + "cache" + File.separator + city + "_type_cache_map.sqlitedb");
        }

        // With autoCreate, missing parent directories and an empty file are created. An
        // IOException is only printed, and the File is still returned.
        if(autoCreate && !cache.exists()) {
            File parent = cache.getParentFile();
            if(parent!=null) {
                parent.mkdirs();
            }
            try {
                cache.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return cache;
    }
}
