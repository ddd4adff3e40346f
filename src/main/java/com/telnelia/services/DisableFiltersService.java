/*
 * Calls disableFilters on a FilterManager, fetched from ServiceLocator when the service is built,
 * for each intent it handles, and ignores the intent's contents.
 */
package com.telnelia.services;

import android.app.IntentService;
import android.content.Intent;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.filters.FilterManager;

public class DisableFiltersService extends IntentService {

	public FilterManager filterManager = ServiceLocator.get(FilterManager.class);

	public DisableFiltersService() {
		super("DisableFiltersService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		filterManager.disableFilters();
	}
}
