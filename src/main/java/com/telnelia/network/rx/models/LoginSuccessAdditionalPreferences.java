package com.telnelia.network.rx.models;

/**
 * The key:value lines of the I element of the login success packet: currency (c) and the number of
 * digits after the point in costs (csd, Integer.MIN_VALUE when absent).
 */
public class LoginSuccessAdditionalPreferences
{
	private String currency;
	private int    costSignificantDigits = Integer.MIN_VALUE;

	public String getCurrency()
	{
		return currency;
	}

	public int getCostSignificantDigits()
	{
		return costSignificantDigits;
	}

	public void setCurrency(final String currency)
	{
		this.currency = currency;
	}

	public void setCostSignificantDigits(final int costSignificantDigits)
	{
		this.costSignificantDigits = costSignificantDigits;
	}
}
