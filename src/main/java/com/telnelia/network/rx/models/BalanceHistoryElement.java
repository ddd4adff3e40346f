package com.telnelia.network.rx.models;

import org.joda.time.DateTime;

/**
 * One History entry of packet 95: when, the balance after it, the change and its reason. Balance
 * and delta stay as the server wrote them.
 */
public class BalanceHistoryElement
{
	private DateTime date;
	private String   balance;
	private String   delta;
	private boolean  deltaIsPositive;
	private String   reason;

	public DateTime getDate()
	{
		return date;
	}

	public String getBalance()
	{
		return balance;
	}

	public String getDelta()
	{
		return delta;
	}

	public boolean isDeltaIsPositive()
	{
		return deltaIsPositive;
	}

	public String getReason()
	{
		return reason;
	}

	public void setDate(final DateTime date)
	{
		this.date = date;
	}

	public void setBalance(final String balance)
	{
		this.balance = balance;
	}

	public void setDelta(final String delta)
	{
		this.delta = delta;
	}

	public void setDeltaIsPositive(final boolean deltaIsPositive)
	{
		this.deltaIsPositive = deltaIsPositive;
	}

	public void setReason(final String reason)
	{
		this.reason = reason;
	}
}
