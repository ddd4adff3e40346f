// Stand-in for com.google.android.gms.maps.model.TileOverlay (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks its TileProvider for tiles on a background thread and keeps the decoded images until
 * clearTileCache or remove.
 */
public final class TileOverlay {
    private static final Bitmap MISSING = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private static final ExecutorService sLoader = Executors.newFixedThreadPool(2);

    private final Runnable onChange;
    private final TileProvider tileProvider;
    private final float zIndex;
    private boolean visible = true;
    private boolean removed;
    private final Map<String, Bitmap> tiles = new HashMap<>();

    /**
     * Made by GoogleMap.addTileOverlay; onChange redraws the map.
     */
    public TileOverlay(TileOverlayOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.tileProvider = options.getTileProvider();
        this.zIndex = options.getZIndex();
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }

    public void clearTileCache() {
        synchronized (tiles) {
            tiles.clear();
        }
        onChange.run();
    }

    public void remove() {
        removed = true;
        synchronized (tiles) {
            tiles.clear();
        }
        onChange.run();
    }

    /**
     * For the stand-in's renderer.
     */
    public boolean isRemoved() {
        return removed;
    }

    /**
     * For the stand-in's renderer: the tile image if loaded, else null (a load is started and the
     * map redrawn when it ends).
     */
    public Bitmap getTileBitmap(final int x, final int y, final int zoom) {
        final String key = zoom + "/" + x + "/" + y;
        synchronized (tiles) {
            if (tiles.containsKey(key)) {
                Bitmap bitmap = tiles.get(key);
                return bitmap == MISSING ? null : bitmap;
            }
            tiles.put(key, MISSING);
        }
        sLoader.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    Tile tile = tileProvider.getTile(x, y, zoom);
                    if (tile != null && tile.data != null) {
                        bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
                    }
                } catch (RuntimeException e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    synchronized (tiles) {
                        if (!removed) {
                            tiles.put(key, bitmap);
                        }
                    }
                    onChange.run();
                }
            }
        });
        return null;
    }
}
