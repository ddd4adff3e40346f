// Stand-in for com.google.android.gms.maps.model.Tile (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

/**
 * One tile image: encoded image bytes (PNG, JPEG, ...) and its size in pixels.
 */
public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
