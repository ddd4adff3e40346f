/*
 * Pairs each driver state with the string used for it in packets.
 */
package com.telnelia.network.rx.models;

public enum  DriverStatesEnum
{
	FREE ("Free"),
	BUSY ("Busy"),
	UNAVAILABLE("");

	private final String packetValue;

	DriverStatesEnum(final String packetValue)
	{
		this.packetValue = packetValue;
	}

	public String getPacketValue()
	{
		return packetValue;
	}
}
