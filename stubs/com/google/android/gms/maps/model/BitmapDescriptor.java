// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A marker image: a drawable resource or a ready bitmap, turned into a bitmap when first drawn.
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * For the map stand-in's renderer. Null when the resource cannot be drawn.
     */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            try {
                Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
                int width = Math.max(1, drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable.getIntrinsicHeight());
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(b));
                bitmap = b;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return bitmap;
    }
}
