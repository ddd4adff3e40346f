/*
 * Callback pair delivering either a list of LatLng coordinates or an Exception.
 */
package com.telnelia.quanetro.test.callback;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface OnGetAllBezierLatLngListener {
    public void onGetAllLatLng(List<LatLng> list);
    public void onGetAllLatLngException(Exception ex);
}
