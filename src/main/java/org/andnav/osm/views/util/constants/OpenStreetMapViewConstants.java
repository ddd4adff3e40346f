/*
 * Shared map view constants: a default tile cache count, an ascending integer bound table, the
 * latitude and longitude positions within a tile coordinate array, and a debug switch that is off.
 */
package org.andnav.osm.views.util.constants;

public interface OpenStreetMapViewConstants {

	int CACHE_MAPTILECOUNT_DEFAULT = 30;
	
	public static final int OpenSpaceUpperBoundArray[] = {2, 5, 10, 25, 50, 100, 200, 500, 1000, 2000, 4000};

	public static final int MAPTILE_LATITUDE_INDEX = 0;
	
	public static final int MAPTILE_LONGITUDE_INDEX = 1;
	
	public static final boolean DEBUGMODE = false;
}
