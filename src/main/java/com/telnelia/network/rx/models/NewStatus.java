/*
 * Mutable holder for a status update and, for timed closures, how long the driver is closed; NONE
 * marks that no status is present.
 */
package com.telnelia.network.rx.models;

public class NewStatus
{
	private float timeDriverIsClosedFor;
	private NewStatusEnum newStatusEnum = NewStatusEnum.NONE;

	public void clear()
	{
		newStatusEnum = NewStatusEnum.NONE;
		// clear uses Float.MIN_VALUE, the smallest positive float, not zero or a negative
		// sentinel.
		timeDriverIsClosedFor = Float.MIN_VALUE;
	}

	public NewStatusEnum getNewStatusEnum()
	{
		return newStatusEnum;
	}

	public boolean isStatus()
	{
		return newStatusEnum != NewStatusEnum.NONE;
	}

	public float getTimeDriverIsClosedFor()
	{
		return timeDriverIsClosedFor;
	}

	public void setNewStatusEnum(final NewStatusEnum newStatusEnum)
	{
		this.newStatusEnum = newStatusEnum;
	}

	public void setTimeDriverIsClosedFor(final float timeDriverIsClosedFor)
	{
		this.timeDriverIsClosedFor = timeDriverIsClosedFor;
	}

	public enum NewStatusEnum
	{
		OPEN(1),
		DRIVER_IS_OPEN_AND_IN_QUEUE(2),
		CLOSED_FROM_OFFICE(3),
		CLOSED_FOR_TIME(4),
		CLOSED_FOR_REST(5),
		WRONG_LOGIN_OR_PASSWORD(6),
		GPRS_IS_NOT_PERMITTED(7),
		/**
		 * NONE uses Integer.MAX_VALUE, so its packet value cannot collide with the numbered
		 * statuses 1 to 7.
		 */
		NONE(Integer.MAX_VALUE);

		private final int packetValue;

		NewStatusEnum(final int packetValue)
		{
			this.packetValue = packetValue;
		}

		public int getPacketValue()
		{
			return packetValue;
		}
	}
}
