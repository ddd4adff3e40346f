package com.telnelia.google_map.offline.tiles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.telnelia.view.MTCAApplication;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Tile overlay source. With high-resolution tiles switched on in the map menu, each tile is built
 * from the four tiles of the next zoom level at double size; otherwise the regular tile is used.
 * The setting is read once, when the provider is created.
 */
public abstract class AbstractTileProvider implements TileProvider {

    protected static final int TILE_SIZE = 256;

    private final boolean isHighResolution;

    public AbstractTileProvider() {
        isHighResolution = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent()
                .getGsonMemoryCommunicator().getBoolean("HI_RES_TILES_MAP_SP_KEY", false);
    }

    /**
     * Format with x, y and zoom, in that order.
     */
    public abstract String getTileUrl();

    public abstract Tile getRegularTile(int x, int y, int z);

    /**
     * x, y and z are already those of the next zoom level. Returns null when the tile is missing.
     */
    public abstract Bitmap getBitmapFromNextZoomLevel(int x, int y, int z);

    public abstract void free();

    @Override
    public Tile getTile(int x, int y, int zoom) {
        if (isHighResolution) {
            Tile tile = getHighResolutionTile(x, y, zoom);
            if (tile != null) {
                return tile;
            }
        }
        return getRegularTile(x, y, zoom);
    }

    /**
     * Null when any of the four quarters is missing, so the caller falls back to the regular tile.
     */
    private Tile getHighResolutionTile(int x, int y, int zoom) {
        Bitmap result = Bitmap.createBitmap(TILE_SIZE * 2, TILE_SIZE * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int dx = 0; dx < 2; dx++) {
            for (int dy = 0; dy < 2; dy++) {
                Bitmap quarter = getBitmapFromNextZoomLevel(x * 2 + dx, y * 2 + dy, zoom + 1);
                if (quarter == null) {
                    return null;
                }
                canvas.drawBitmap(quarter, null,
                        new Rect(dx * TILE_SIZE, dy * TILE_SIZE, (dx + 1) * TILE_SIZE, (dy + 1) * TILE_SIZE), null);
            }
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return new Tile(TILE_SIZE * 2, TILE_SIZE * 2, stream.toByteArray());
    }

    public Tile getTileFromNetwork(int x, int y, int z) {
        byte[] data = downloadTile(x, y, z);
        return data == null ? NO_TILE : new Tile(TILE_SIZE, TILE_SIZE, data);
    }

    public Bitmap getBitmapFromURL(int x, int y, int z) {
        byte[] data = downloadTile(x, y, z);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Null when the server answers with anything but 200 or the connection fails.
     */
    private byte[] downloadTile(int x, int y, int z) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(String.format(Locale.US, getTileUrl(), x, y, z)).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 8];
            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
            input.close();
            return output.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
