/*
 * Route point type for the map, a thin PoiPoint subclass.
 */
package com.telnelia.google_map.old_model.model;

import com.telnelia.google_map.com.robert.maps.kml.PoiPoint;
import com.telnelia.google_map.org.andnav.osm.util.GeoPoint;

public class RoutePoint extends PoiPoint {

    public RoutePoint(String id, String name, GeoPoint point, int drawableId) {
        super(id, name, point, drawableId);
    }

    /**
     * Passes the fixed value -777 first and zeros for the last three values, with localizeId
     * placed ahead of drawableId.
     */
    public RoutePoint(String id, String name, GeoPoint point, int drawableId, int localizeId) {
        super(-777, id, name, point, localizeId, drawableId, 0.0, 0, 0);
    }
}
