/*
 * Callback pair delivering a Heading value, or an Exception through onError.
 */
package com.telnelia.quanetro.test.callback;

import com.telnelia.quanetro.test.util.Heading;

public interface SensorChangedListener {
	void onOrientationChanged(Heading heading);

	void onError(Exception ex);
}
