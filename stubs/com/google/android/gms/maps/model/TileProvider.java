// Stand-in for com.google.android.gms.maps.model.TileProvider (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

public interface TileProvider {
    /**
     * Returned for a tile that does not exist; null means the tile is not available now.
     */
    Tile NO_TILE = new Tile(-1, -1, null);

    /**
     * Called off the main thread.
     */
    Tile getTile(int x, int y, int zoom);
}
