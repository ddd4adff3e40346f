package com.telnelia.ui;

/**
 * Contract for components that apply their own styling on demand.
 */
public interface IStyleable
{
	/**
	 * Apply styling
	 */
	void applyStyle();
}
