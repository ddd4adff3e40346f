/*
 * Holds a point of interest in immutable fields and converts its position to a Maps LatLng. It
 * writes itself to a Parcel and is rebuilt through CREATOR, which reads the fields back in the
 * same fixed order.
 */
package com.telnelia.google_map.com.robert.maps.kml;

import android.os.Parcel;
import android.os.Parcelable;

import com.telnelia.google_map.org.andnav.osm.util.GeoPoint;
import com.google.android.gms.maps.model.LatLng;

/**
 * A named point of interest, passed between screens as a Parcelable extra. Only the id, title,
 * point and icon are kept; the other constructor values are not used by the app.
 */
public class PoiPoint implements Parcelable {

    public final String id;
    public final String title;
    public final GeoPoint geoPoint;
    public final int iconId;

    public PoiPoint(String id, String title, GeoPoint geoPoint, int iconId) {
        this.id = id;
        this.title = title;
        this.geoPoint = geoPoint;
        this.iconId = iconId;
    }

    public PoiPoint(int number, String id, String title, GeoPoint geoPoint, int localizeId, int iconId,
                    double altitude, int radius, int hidden) {
        // Delegates to the four-value constructor, so an object built this way is
        // indistinguishable from one built with the short form.
        this(id, title, geoPoint, iconId);
    }

    /**
     * geoPoint is dereferenced without a check, so a PoiPoint built with a null point throws a
     * NullPointerException here.
     */
    public LatLng extractLatLng() {
        return new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, geoPoint, iconId must match the reads in createFromParcel;
        // reordering one side alone would shift every field read back.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(geoPoint, flags);
        dest.writeInt(iconId);
    }

    public static final Parcelable.Creator<PoiPoint> CREATOR = new Parcelable.Creator<PoiPoint>() {
        @Override
        public PoiPoint createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString yields id and the
            // second yields title, matching the write order.
            return new PoiPoint(source.readString(), source.readString(),
                    source.<GeoPoint>readParcelable(GeoPoint.class.getClassLoader()), source.readInt());
        }

        @Override
        public PoiPoint[] newArray(int size) {
            return new PoiPoint[size];
        }
    };
}
