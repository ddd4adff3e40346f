package com.telnelia.google_map.offline.tiles;

import com.telnelia.google_map.utils.MapUtil;

import java.io.File;

/**
 * mapType is the index into MapUtil.MapType given by CachedMapHelper.getMapTypeFromBoolean.
 */
public class TileProviderFactory {

    /**
     * Online Google tiles are the map's own base layer, so only the Yandex type gets a provider;
     * for Google this returns null.
     */
    public static AbstractTileProvider createOnline(int mapType) {
        if (MapUtil.MapType.values()[mapType] == MapUtil.MapType.YANDEX) {
            return new YandexTileProvider();
        }
        return null;
    }

    /**
     * A Google cache has no online source for the levels above it, so it serves cached tiles only.
     */
    public static AbstractTileProvider createOffline(File cacheFile, int mapType) {
        if (MapUtil.MapType.values()[mapType] == MapUtil.MapType.YANDEX) {
            return new YandexOfflineTileProvider(cacheFile);
        }
        return new AbstractOfflineTileProvider(cacheFile) {
            @Override
            public String getTileUrl() {
                return null;
            }
        };
    }
}
