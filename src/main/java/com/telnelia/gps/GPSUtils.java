/*
 * Rounds a fix's latitude or longitude to six decimal places using half-even rounding: for example
 * 55.1234565 becomes 55.123456 and 55.1234575 becomes 55.123458.
 */
package com.telnelia.gps;

import android.location.Location;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GPSUtils {
	private static final int ROUND_MOD = 6;

	public static double getLatitude(Location loc) {
		return BigDecimal.valueOf(loc.getLatitude()).setScale(ROUND_MOD, RoundingMode.HALF_EVEN).doubleValue();
	}

	public static double getLongitude(Location loc) {
		return BigDecimal.valueOf(loc.getLongitude()).setScale(ROUND_MOD, RoundingMode.HALF_EVEN).doubleValue();
	}
}
