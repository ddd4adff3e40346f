package com.telnelia.ui.fragments;

/**
 * Holds one list's scroll state: UIEtherOrdersStorage writes it on each scroll and reads it after
 * a refresh to put the same order back on top.
 */
public class Position {

	private int firstVisiblePosition = 0;
	/**
	 * -1 means no order recorded, set when the list sits at its very top or the first row view is
	 * null.
	 */
	private int firstVisibleOrderID = -1;
	private int firstVisibleOrderOffset = 0;

	/**
	 * сохраненное соотношение верхнего елемента к размеру списка
	 */
	private float savedPercent = 0f;

	public Position() {
	}

	public int getFirstVisibleOrderID() {
		return firstVisibleOrderID;
	}

	public int getFirstVisibleOrderOffset() {
		return firstVisibleOrderOffset;
	}

	public int getFirstVisiblePosition() {
		return firstVisiblePosition;
	}

	public float getSavedPercent() {
		return savedPercent;
	}

	public void setFirstVisibleOrderID(int firstVisibleOrderID) {
		this.firstVisibleOrderID = firstVisibleOrderID;
	}

	public void setFirstVisibleOrderOffset(int firstVisibleOrderOffset) {
		this.firstVisibleOrderOffset = firstVisibleOrderOffset;
	}

	public void setFirstVisiblePosition(int firstVisiblePosition) {
		this.firstVisiblePosition = firstVisiblePosition;
	}

	/**
	 * Share of the list above the first row, e.g. row 25 of 100 gives 0.25; if that order is gone
	 * after a refresh to 200 items, row 50 is used.
	 */
	public void setSavedPercent(float savedPercent) {
		this.savedPercent = savedPercent;
	}
}
