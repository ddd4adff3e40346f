package com.telnelia.google_map.offline.tiles;

import android.location.Location;

import com.telnelia.google_map.utils.MapUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Converts coordinates into the drawing projection of the current map. Yandex tiles use the
 * ellipsoidal projection, so points are shifted to land on them; Google tiles, and a projection
 * not yet set (null), take the coordinates unchanged.
 */
public class LocationDataFactory {

    public static LatLng createAccordingProjection(LatLng latLng, MapUtil.DrawingProjection projection) {
        if (projection == MapUtil.DrawingProjection.YANDEX_WGS84) {
            return YandexUtils.convertCoordinatesForYandex(latLng);
        }
        return latLng;
    }

    public static Location createAccordingProjection(Location location, MapUtil.DrawingProjection projection) {
        if (projection == MapUtil.DrawingProjection.YANDEX_WGS84) {
            return YandexUtils.convertCoordinatesForYandex(location);
        }
        return location;
    }

    public static List<LatLng> createAccordingProjection(List<LatLng> latLngs, MapUtil.DrawingProjection projection) {
        if (projection == MapUtil.DrawingProjection.YANDEX_WGS84) {
            return YandexUtils.convertCoordinatesForYandex(latLngs);
        }
        return latLngs;
    }
}
