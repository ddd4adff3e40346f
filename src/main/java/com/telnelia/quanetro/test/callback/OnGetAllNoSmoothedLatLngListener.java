/*
 * Same two-method shape as the other LatLng listeners: a LatLng list, or an Exception.
 */
package com.telnelia.quanetro.test.callback;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface OnGetAllNoSmoothedLatLngListener {
    public void onGetAllLatLng(List<LatLng> list);
    public void onGetAllLatLngException(Exception ex);
}
