/*
 * Static helpers that convert between latitude/longitude and tile row/column numbers under two
 * Mercator variants chosen by typeSc: 1 uses the spherical formula, any other value uses an
 * ellipsoidal one. The convertCoordinatesForYandex overloads chain them. A point is projected to a
 * zoom-25 tile with the ellipsoidal variant, and that tile's corner is read back with the
 * spherical inverse. This shifts its latitude by the gap between the two projections, while its
 * longitude only snaps to a tile edge.
 */
package com.telnelia.google_map.offline.tiles;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class YandexUtils {

    public static Location convertCoordinatesForYandex(Location location) {
        Location result = new Location(location);
        // At zoom 25 there are 2^25 = 33554432 tiles per axis, so snapping to a tile corner moves
        // a point by about 1.2 m at the equator at most.
        int[] tileForYandex = getMapTileFromCoordinates(location.getLatitude(), location.getLongitude() , 25 , null, 2);
        result.setLatitude(tile2lat(tileForYandex[0] , 25 , 1));
        result.setLongitude(tile2lon(tileForYandex[1] , 25));
        return result;
    }

    /**
     * Returns {row, column}, row first, which is why callers read index 0 as y and index 1 as x;
     * reuse, when given, must hold at least two ints and is overwritten and returned.
     */
    public static int[] getMapTileFromCoordinates(final double aLat, final double aLon, final int aZoom,
                                                  int[] reuse, int typeSc) {
        final int[] out;
        if (reuse != null) out = reuse;
        else out = new int[2];
        if (typeSc == 1) {
            double lat = aLat * Math.PI / 180.0;
            final double yy = (1.0 - (Math.log(1.0 / Math.cos(lat) + Math.tan(lat)) / Math.PI)) / 2.0;
            out[0] = (int) Math.floor(yy * (1 << aZoom));
        } else {
            double lat = aLat * Math.PI / 180.0;
            double ll = Math.sqrt(272335601265L);
            double di = 6378137L;
            double e = ll/di;
            double pp = Math.log((Math.sin(lat) + 1.0) / (1.0 - Math.sin(lat))) / 2.0
                    - Math.log((Math.sin(lat) * e + 1.0) / (1.0 - Math.sin(lat) * e)) * e / 2.0;
            double n = 1 << aZoom;
            out[0] = (int) Math.floor(n / 2.0 - pp * n / 2.0 / Math.PI);
        }
        // Longitude maps linearly for both variants: at zoom 25, longitude 0 gives floor(0.5 *
        // 33554432) = 16777216.
        final int x = (int) Math.floor((aLon + 180.0) / 360.0 * (1 << aZoom));
        out[1] = x;
        return out;
    }

    public static double tile2lat(int y, int z , int typeSc) {
        if (typeSc==1) {
            double TWO= 2.0;
            double PI = Math.PI;
            // Inverse of the spherical row formula, with sinh built from exp: row 0 gives n = π
            // and about 85.0511 degrees, the top edge of the map.
            double n = PI - (y * (TWO * PI) / Math.pow(TWO, z));
            return Math.atan((Math.exp(n) - Math.exp(-n)) * 0.5) * 57.29577951308232;
        }
        else {
            double mercatorY = 20037508.342789 - 40075016.685578 / (double) (1 << z) * y;
            double ts = Math.exp(-mercatorY / 6378137.0);
            double phi = Math.PI / 2 - Math.atan(ts) * 2.0;
            // The loop stops once a step changes phi by no more than 1e-9, or after 300 rounds,
            // whichever comes first.
            double dphi = 1.0;
            // iterative inverse of the ellipsoidal Mercator projection
            for (int i = 0; Math.abs(dphi) > 1e-09 && i < 300; i++) {
                double e = Math.sqrt(0.006694379990141441);
                double con = Math.sin(phi) * e;
                dphi = Math.PI / 2
                        - Math.atan(Math.pow((1.0 - con) / (con + 1.0), Math.sqrt(0.006694379990141441) * 0.5) * ts) * 2.0
                        - phi;
                phi += dphi;
            }
            return phi / 0.017453292519943295;
        }
    }

    public static double tile2lon(int x, int z) {
        // Turns a column edge back into longitude: 16777216 at zoom 25 returns 0.0, and column 0
        // returns -180.
        return x / Math.pow(2.0, z) * 360.0 - 180.0;
    }

    /**
     * Builds a new list with one converted point per input, in the same order; the input list is
     * left as it is.
     */
    public static List<LatLng> convertCoordinatesForYandex(List<LatLng> coordinatesList) {
        List<LatLng> list = new ArrayList<>();
        for (LatLng latLng : coordinatesList) {
            list.add(convertCoordinatesForYandex(latLng));
        }
        return list;
    }

    public static LatLng convertCoordinatesForYandex(LatLng latLng) {
        int[] tileForYandex = getMapTileFromCoordinates(latLng.latitude, latLng.longitude, 25, null, 2);
        return new LatLng(tile2lat(tileForYandex[0] , 25 , 1), tile2lon(tileForYandex[1] , 25));
    }

}
