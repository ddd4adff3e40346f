/*
 * Summarises an enabled simple filter for the UI: a sector line and a tariff line, joined by an
 * AND or OR word on its own line, falling back to the generic filter label.
 */
package com.telnelia.ui.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.telnelia.R;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.model.SimpleFilter;
import com.telnelia.storage.model.SimpleFilter.SectorsFilter;
import com.telnelia.storage.model.SimpleFilter.SimpleFilterModeEnum;

public class SimpleFilterPresenter {
	
	/**
	 * Returns the filter label when the filter is null or disabled, or when neither part produced
	 * text. The tariff part needs both its own flag and server permission.
	 */
	public static String toStringForUI(Context context, SimpleFilter filter, FunctionalPermissions functionalPermissions) {
		if (filter != null && filter.isEnabled()) {
			final StringBuilder filterDescriptionBuilder = new StringBuilder();
			final SectorsFilter sectorFilter = filter.getSectorsFilter();
			if (sectorFilter.isEnabled() && !TextUtils.isEmpty(sectorFilter.getSectorName())) {
				filterDescriptionBuilder.append(context.getString(R.string.sector));
				filterDescriptionBuilder.append(": ");
				filterDescriptionBuilder.append(sectorFilter.getSectorName());
			}
			if (filter.getTariffsFilter().isEnabled() && FunctionalPermissionsUtils.isSimpleFilterByTariffEnabledOnServer(functionalPermissions)) {
				// The mode word only goes between two parts, so a lone tariff line has no leading
				// separator.
				if (filterDescriptionBuilder.length() != 0) {
					filterDescriptionBuilder.append('\n');
					if (filter.getMode() == SimpleFilterModeEnum.AND) {
						filterDescriptionBuilder.append(context.getString(R.string.and));
					} else {
						filterDescriptionBuilder.append(context.getString(R.string.or));
					}
					filterDescriptionBuilder.append('\n');
				}

				filterDescriptionBuilder.append(context.getString(R.string.tariff));
				filterDescriptionBuilder.append(": ");
				filterDescriptionBuilder.append(tariffShortVariant(filter));
			}
			if(filterDescriptionBuilder.length() == 0) {
				return context.getString(R.string.filter);
			}
			return filterDescriptionBuilder.toString();
		} else {
			return context.getString(R.string.filter);
		}
	}

	/**
	 * Minimum cost / minimum distance + distance cost, e.g. 50, 3 and 10 give "50/3+10".
	 */
	public static String tariffShortVariant(SimpleFilter filter){
		return filter.getTariffsFilter().getMinimumCost() + "/" + filter.getTariffsFilter().getMinimumDistance() + "+" +
				filter.getTariffsFilter().getDistanceCost();
	}
}
