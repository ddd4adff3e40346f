/*
 * Immutable coordinate held as two ints scaled by one million, with decimal-degree views, value
 * equality and Parcelable support so it can be carried in a Parcel.
 */
package com.telnelia.google_map.org.andnav.osm.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class GeoPoint implements Parcelable {

    private final int latitudeE6;
    private final int longitudeE6;


    public GeoPoint(final int aLatitudeE6, final int aLongitudeE6) {
        this.latitudeE6 = aLatitudeE6;
        this.longitudeE6 = aLongitudeE6;
    }

    /**
     * Blank or unparseable input gives (0, 0) instead of an exception; otherwise each value is
     * scaled and truncated toward zero, so "12.5" becomes 12500000.
     */
    public static GeoPoint from2DoubleString(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return new GeoPoint(0, 0);
        } else {
            try {
                return new GeoPoint((int) (Double.parseDouble(latitude) * 1E6), (int) (Double.parseDouble(longitude) * 1E6));
            } catch (NumberFormatException e) {
                return new GeoPoint(0, 0);
            }
        }
    }

    @Override
    public boolean equals(Object point) {
        if (!(point instanceof GeoPoint)) {
            return false;
        }
        GeoPoint other = (GeoPoint) point;
        return other.latitudeE6 == latitudeE6 && other.longitudeE6 == longitudeE6;
    }

    public double getLatitude() {
        return (double) (this.latitudeE6) / 1E6;
    }

    public int getLatitudeE6() {
        return this.latitudeE6;
    }

    public double getLongitude() {
        return (double) (this.longitudeE6) / 1E6;
    }

    public int getLongitudeE6() {
        return this.longitudeE6;
    }

    @Override
    public String toString() {
        // Prints the raw scaled ints, for example 12500000,-3000000.
        return new StringBuilder().append(this.latitudeE6).append(",").append(this.longitudeE6).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude; the Parcel constructor reads in the same order,
        // and the two must stay in step or the values swap.
        dest.writeInt(longitudeE6);
        dest.writeInt(latitudeE6);
    }

    /**
     * Rebuilds points through the Parcel constructor.
     */
    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel source) {
            return new GeoPoint(source);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };

    public GeoPoint(Parcel p) {
        longitudeE6 = p.readInt();
        latitudeE6 = p.readInt();
    }
}
