/*
 * Supplies an elapsed real-time reading as a long value.
 */
package com.telnelia.util.interfaces;

public interface ITimeSource {
	long elapsedRealtime();
}
