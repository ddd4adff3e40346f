/*
 * Pairs each auto-accept filter setup action with the string used for it in packets.
 */
package com.telnelia.network.rx.models;

public enum  AutoAcceptFilterSetupActions
{
	ACCEPT("Accept"),
	RESET("Reset"),
	UNKNOWN("");

	private final String packetValue;

	AutoAcceptFilterSetupActions(final String packetValue)
	{
		this.packetValue = packetValue;
	}

	public String getPacketValue()
	{
		return packetValue;
	}
}
