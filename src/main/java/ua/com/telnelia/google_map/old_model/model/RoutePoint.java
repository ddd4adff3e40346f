/*
 * A point-of-interest subclass with no state or behaviour of its own; the public constructor
 * passes name, description, position and text size straight to the parent.
 */
package ua.com.telnelia.google_map.old_model.model;

import com.robert.maps.kml.PoiPoint;

import org.andnav.osm.util.GeoPoint;

public class RoutePoint extends PoiPoint {

	public RoutePoint(final String pName, final String pDescription, final GeoPoint pGeoPoint, final int pDescriptionTextSize) {
		super(pName, pDescription, pGeoPoint, pDescriptionTextSize);
	}

	private RoutePoint(final String pName, final String pDescription, final GeoPoint pGeoPoint, final int pDescriptionTextSize, int kind) {
		// Fixes the parent id at -777 and the remaining numeric arguments at zero, and passes kind
		// through.
		super(-777, pName, pDescription, pGeoPoint, kind, pDescriptionTextSize, 0.0, 0, 0);
	}
}
