package com.telnelia.network.rx.models;

/**
 * One History entry of packet 76: the rating value, the time in milliseconds, the change, the
 * address and the reason.
 */
public class RatingHistoryListElement
{
	private String value;
	private long   time;
	private int    delta;
	private String address;
	private String reason;

	public String getValue()
	{
		return value;
	}

	public long getTime()
	{
		return time;
	}

	public int getDelta()
	{
		return delta;
	}

	public String getAddress()
	{
		return address;
	}

	public String getReason()
	{
		return reason;
	}

	public void setValue(final String value)
	{
		this.value = value;
	}

	public void setTime(final long time)
	{
		this.time = time;
	}

	public void setDelta(final int delta)
	{
		this.delta = delta;
	}

	public void setAddress(final String address)
	{
		this.address = address;
	}

	public void setReason(final String reason)
	{
		this.reason = reason;
	}
}
