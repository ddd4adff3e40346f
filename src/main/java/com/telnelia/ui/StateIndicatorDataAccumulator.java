/*
 * Holds one immutable snapshot of the four values StateIndicator combines: functional permissions,
 * connection state, driver state and new status. The constructor sets the fields once and the
 * getters return them unchanged. No null checks are made, so a null passed in comes back out of
 * its getter.
 */
package com.telnelia.ui;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.storage.FunctionalPermissions;

public class StateIndicatorDataAccumulator
{

	private final FunctionalPermissions	functionalPermissions;
	private final ConnectionStatesEnum	connectionStatesEnum;
	private final DriverStatesEnum		driverStatesEnum;
	private final NewStatus				newStatus;

	public StateIndicatorDataAccumulator( final FunctionalPermissions functionalPermissions,
			final ConnectionStatesEnum connectionStatesEnum,
			final DriverStatesEnum driverStatesEnum,
			final NewStatus newStatus )
	{
		this.functionalPermissions = functionalPermissions;
		this.connectionStatesEnum = connectionStatesEnum;
		this.driverStatesEnum = driverStatesEnum;
		this.newStatus = newStatus;
	}

	public ConnectionStatesEnum getConnectionStatesEnum()
	{
		return connectionStatesEnum;
	}

	public DriverStatesEnum getDriverStatesEnum()
	{
		return driverStatesEnum;
	}

	public FunctionalPermissions getFunctionalPermissions()
	{
		return functionalPermissions;
	}

	public NewStatus getNewStatus()
	{
		return newStatus;
	}

}
