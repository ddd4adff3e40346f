/*
 * Supplies the Yandex tile URL template, with x, y and z placeholders, to the offline tile base
 * class, which receives the cache directory.
 */
package com.telnelia.google_map.offline.tiles;

import java.io.File;

public class YandexOfflineTileProvider extends AbstractOfflineTileProvider {

    private final static String UPPER_ZOOM_TILE_URL = "http://vec04.maps.yandex.net/tiles?l=map&x=%d&y=%d&z=%d&lang=ru";


    public YandexOfflineTileProvider(File cacheDir) {
        super(cacheDir);
    }

    @Override
    public String getTileUrl() {
        return UPPER_ZOOM_TILE_URL;
    }
}
