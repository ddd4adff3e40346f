/*
 * Callback reporting an Exception, or a GPSPoint together with a boxed Double altitude.
 */
package com.telnelia.quanetro.test.callback;

import com.telnelia.quanetro.test.util.GPSPoint;

public interface OnGetElevationListener {
    public void onGetAltitudeException(Exception ex);
    public void onAltitudeChanged(GPSPoint point, Double altitude);
}
