/*
 * Delivers a list of LatLng coordinates on success, or the Exception raised instead.
 */
package com.telnelia.quanetro.test.callback;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface OnGetGPSPointsLatLngListener {
    public void onGetGPSPointsLatLng(List<LatLng> list);
    public void onGetGPSPointsLatLngException(Exception ex);
}
