package com.telnelia.google_map.offline.tiles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telnelia.google_map.utils.MapConstants;
import com.google.android.gms.maps.model.Tile;

import java.io.File;

/**
 * Reads tiles from a downloaded cache file. The file is an SQLite database in the "sqlitedb" tile
 * layout: table tiles(x, y, z, s, image) with z stored as 17 minus the zoom level, so the cache
 * ends at zoom 17 (MapConstants.MAX_ZOOM_OFFLINE). Above that, the high-resolution quarters come
 * from getTileUrl, when the subclass has one. The database is opened on first use and closed by
 * free.
 */
public abstract class AbstractOfflineTileProvider extends AbstractTileProvider {

    private final File cacheFile;
    private SQLiteDatabase database;

    public AbstractOfflineTileProvider(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    @Override
    public Tile getRegularTile(int x, int y, int z) {
        byte[] image = readTileImage(x, y, z);
        return image == null ? NO_TILE : new Tile(TILE_SIZE, TILE_SIZE, image);
    }

    @Override
    public Bitmap getBitmapFromNextZoomLevel(int x, int y, int z) {
        if (z > MapConstants.MAX_ZOOM_OFFLINE) {
            return getTileUrl() == null ? null : getBitmapFromURL(x, y, z);
        }
        byte[] image = readTileImage(x, y, z);
        return image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    @Override
    public synchronized void free() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private synchronized byte[] readTileImage(int x, int y, int z) {
        if (database == null) {
            database = SQLiteDatabase.openDatabase(cacheFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        Cursor cursor = database.rawQuery("SELECT image FROM tiles WHERE x = ? AND y = ? AND z = ?",
                new String[]{String.valueOf(x), String.valueOf(y), String.valueOf(17 - z)});
        try {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }
}
