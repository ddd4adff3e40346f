/*
 * Holds one in-memory setting, the extended filter's maximum radius, and writes each new value to
 * the debug log.
 */
package com.telnelia.memory;

import android.util.Log;

public class ExtendedFilterPreferences {
	/** Максимальное значение радиуса для расширенного фильтра, м. */
	private int maxRadius;

	public int getMaxRadius()
	{
		return maxRadius;
	}

	public void setMaxRadius(int maxRadius)
	{
		Log.d("Настройки", "Расширенный фильтр, максимальное значение радиуса, м: " + maxRadius);
		this.maxRadius = maxRadius;
	}
}
