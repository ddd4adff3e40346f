/*
 * Online Yandex tile provider that plugs a URL template into its base class and serves both
 * regular tiles and next-zoom bitmaps straight from the inherited network helpers.
 */
package com.telnelia.google_map.offline.tiles;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.Tile;

public class YandexTileProvider extends AbstractTileProvider {

    private final static String UPPER_ZOOM_TILE_URL = "http://vec04.maps.yandex.net/tiles?l=map&x=%d&y=%d&z=%d&lang=ru";

    @Override
    public String getTileUrl() {
        return UPPER_ZOOM_TILE_URL;
    }

    @Override
    public Tile getRegularTile(int x, int y, int z) {
        return getTileFromNetwork(x, y, z);
    }

    @Override
    public Bitmap getBitmapFromNextZoomLevel(int x, int y, int z) {
        return getBitmapFromURL(x, y, z);
    }

    /**
     * Nothing is held here, so there is nothing to release.
     */
    @Override
    public void free() {

    }
}
