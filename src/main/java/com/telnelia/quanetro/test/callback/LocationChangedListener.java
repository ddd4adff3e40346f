/*
 * Callback pair: one method receives a Location, the other an Exception.
 */
package com.telnelia.quanetro.test.callback;

import android.location.Location;

public interface LocationChangedListener {
	void onLocationChanged(Location location);
	
	void onLocationSaveException(Exception ex);
}
