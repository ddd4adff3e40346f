/*
 * Receives what GetGPSPointsAsyncSQL produces: the GPSPoint list, or the caught Exception.
 */
package com.telnelia.quanetro.test.callback;

import com.telnelia.quanetro.test.util.GPSPoint;

import java.util.List;

public interface OnGetGPSPointsListener {
    public void onGetGPSPoints(List<GPSPoint> list);
    public void onGetGPSPointsException(Exception ex);
}
