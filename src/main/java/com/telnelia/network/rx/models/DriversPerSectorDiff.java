/*
 * Carries a sector-to-driver-count map with a mode saying whether it is a full snapshot or a diff;
 * the map is stored as given, not copied.
 */
package com.telnelia.network.rx.models;

import java.util.HashMap;

public class DriversPerSectorDiff
{
	private final Mode mode;
	private final HashMap<Integer, Integer> driversPerSector;

	public DriversPerSectorDiff(final Mode mode,final HashMap<Integer, Integer> driversPerSector)
	{
		this.mode = mode;
		this.driversPerSector = driversPerSector;
	}

	public HashMap<Integer, Integer> getDriversPerSector()
	{
		return driversPerSector;
	}

	public Mode getMode()
	{
		return mode;
	}

	public enum Mode
	{
		FULL,
		DIFF
	}
}
