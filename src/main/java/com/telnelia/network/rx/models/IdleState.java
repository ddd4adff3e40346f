/*
 * Immutable pair of an order number and whether idle is active for it, both set once in the
 * constructor.
 */
package com.telnelia.network.rx.models;

public class IdleState
{
	private int orderNo;
	private boolean isIdleActive;

	public IdleState(final int orderNo,final boolean isIdleActive)
	{
		this.orderNo = orderNo;
		this.isIdleActive = isIdleActive;
	}

	public int getOrderNo()
	{
		return orderNo;
	}

	public boolean isIdleActive()
	{
		return isIdleActive;
	}
}
