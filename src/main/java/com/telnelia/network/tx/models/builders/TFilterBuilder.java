package com.telnelia.network.tx.models.builders;

import android.text.TextUtils;

import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.TAbstractFilterModel;
import com.telnelia.network.tx.models.TFilterModel;
import com.telnelia.network.tx.models.inner.TExtendedFilterArrivalType;
import com.telnelia.network.tx.models.inner.TExtendedFilterBlock;
import com.telnelia.network.tx.models.inner.TExtendedFilterElement;
import com.telnelia.network.tx.models.inner.TExtendedFilterPaymentType;
import com.telnelia.network.tx.models.inner.TExtendedFilterSectors;
import com.telnelia.network.tx.models.inner.TExtendedFilterTariff;
import com.telnelia.network.tx.models.inner.TSimpleFilterCombinationEnum;
import com.telnelia.network.tx.models.inner.TSimpleTariffFilterElement;
import com.telnelia.network.tx.models.inner.TTariffsFilterStateEnum;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.model.SimpleFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>TFilterBuilder</code> class builds the filter model to send it to the server.
 */
public class TFilterBuilder {

	/**
	 * Builds the filter model by the passed filter table for a server with a specified functional
	 * permissions.
	 *
	 * @param filters The filters to include into the builder
	 * @param functionalPermissions The functional permissions of the server
	 * @return The filter model
	 */
	public static TFilterModel build (Filters filters,
	                                  FunctionalPermissions functionalPermissions) {
		TFilterModel model = new TFilterModel ();
		fill (model, filters, functionalPermissions, false);
		return model;
	}

	/**
	 * Fills a filter model from the simple filter and, if the server supports it, the extended
	 * filter. The filter ID is incremented on every call, even when no extended element is added.
	 */
	public static void fill (TAbstractFilterModel model, Filters filters,
	                         FunctionalPermissions functionalPermissions, boolean forceAddingTariffFilter) {
		model.setFilterID (FilterManager.getIncrementedFilterId ());
		SimpleFilter simpleFilter = filters.getSimpleFilter ();
		if (simpleFilter.isEnabled ()) {
			if (simpleFilter.getSectorsFilter ().isEnabled ()) {
				// The sector name is set only when the sectors filter is enabled. Otherwise the
				// model keeps whatever sector name it already has.
				model.setSectorName (simpleFilter.getSectorsFilter ().getSectorName ());
			}
			// forceAddingTariffFilter sends the simple tariff element even when the server reports
			// that tariff filtering is off.
			if (forceAddingTariffFilter || FunctionalPermissionsUtils.isSimpleFilterByTariffEnabledOnServer
					(functionalPermissions)) {
				model.settSimpleTariffFilterElement (getTariffsFilter (simpleFilter));
			}
		}
		if (FunctionalPermissionsUtils.doesServerSupportExtendedFilter (functionalPermissions)) {
			ArrayList<ExtendedFilterItem> extendedFilterGroups = FilterUtils.getAppliedExtendedFilterGroups (filters);
			if (extendedFilterGroups == null || extendedFilterGroups.size () == 0) {
				// With no applied groups, the extended element is left unset rather than sent
				// empty. This check also keeps a null list out of getFilterBlocks.
				return;
			}
			int serverVersion = FunctionalPermissionsUtils.getServerExtendedFilterVersion (functionalPermissions);
			// A server version of 0 is treated as 3, and higher versions are capped at 3. Unlike
			// the auto-accept builder, the blocks also get this capped value.
			int version = serverVersion != 0 ? Math.min (serverVersion, FilterManager.SUPPORTED_VERSION_EXTENDED_FILTER) : FilterManager.SUPPORTED_VERSION_EXTENDED_FILTER;
			TExtendedFilterElement extendedFilter = new TExtendedFilterElement ();
			extendedFilter.setVersion (version);
			extendedFilter.setBlocks (getFilterBlocks (extendedFilterGroups, version));
			model.settExtendedFilterElement (extendedFilter);
		}
	}

	/**
	 * If the destination address pattern is enabled and not empty, returns it, otherwise, returns
	 * <code>null</code>.
	 *
	 * @param item The extended filter item
	 * @return The destination address pattern for the remote server or <code>null</code> if there
	 *         isn't pattern
	 */
	private static String getDestinationAddressPattern (ExtendedFilterItem item) {
		ExtendedFilterItem.AddressPattern pattern = item.getAddressPattern ();
		return pattern.isEnabled () && !TextUtils.isEmpty (pattern.getPatternTo ()) ?
		       pattern.getPatternTo () : null;
	}

	/**
	 * Returns the destination sectors block for the extended filter model block from the data,
	 * stored in the filter item.
	 *
	 * @param item The extended filter item
	 * @return The destination sectors block or <code>null</code> if they are disabled
	 */
	private static TExtendedFilterSectors getDestinationSectorsBlock (ExtendedFilterItem item) {
		return getSectors (item.getDestinationSectors ());
	}

	private static Integer getDistance (ExtendedFilterItem item, ExtendedFilterPreferences filterPreferences) {
		if (!item.getDeliveryRadius ().isEnabled () ||
		    !FilterUtils.isDeliveryRadiusConditionValid (item, filterPreferences)) {
			return null;
		}
		// Radius is converted to meters
		return (int)(item.getDeliveryRadius ().getRadius () * 1000);
	}

	private static List<TExtendedFilterBlock> getFilterBlocks (
			ArrayList<ExtendedFilterItem> extendedFilterGroups, int serverVersion) {
		// The caller already rejects null and empty lists, so this branch only protects direct
		// calls with an empty list.
		if (extendedFilterGroups.isEmpty ()) {
			return null;
		}
		ArrayList<TExtendedFilterBlock> blocks = new ArrayList<> (extendedFilterGroups.size ());
		ExtendedFilterPreferences filterPreferences =
				NetService.getPreferencesManager ().getExtendedFilterPreferences ();
		for (int i = 0; i < extendedFilterGroups.size (); i++) {
			ExtendedFilterItem item = extendedFilterGroups.get (i);
			TExtendedFilterBlock block = new TExtendedFilterBlock ();
			block.setSourceSectors (getSourceSectorsBlock (item));
			block.setDestinationSectors (getDestinationSectorsBlock (item));
			block.setTariff (getTariff (item, serverVersion));
			block.setOrderType (getOrderType (item));
			block.setPaymentType (getPaymentType (item));
			block.setSourceAddressPattern (getSourceAddressPattern (item));
			block.setDestinationAddressPattern (getDestinationAddressPattern (item));
			// The distance is null when the radius is disabled or its condition is not valid for
			// the current preferences.
			block.setDistance (getDistance (item, filterPreferences));
			blocks.add (block);
		}
		return blocks;
	}

	/**
	 * Returns the order type block for the extended filter model block from the data, stored in the
	 * filter item.
	 *
	 * @param item The extended filter item
	 * @return The order type block or <code>null</code> if it is disabled
	 */
	private static TExtendedFilterArrivalType getOrderType (ExtendedFilterItem item) {
		if (!item.getOrderType ().isEnabled () || item.getOrderType ().getOrderType () == null) {
			return null;
		}
		switch (item.getOrderType ().getOrderType ()) {
		// Any order type other than hot or cold is sent as null, the same as a disabled order
		// type.
		case HOT_ORDERS:
			return TExtendedFilterArrivalType.HOT;
		case COLD_ORDERS:
			return TExtendedFilterArrivalType.COLD;
		default:
			return null;
		}
	}

	/**
	 * Returns the payment type block for the extended filter model block from the data, stored in
	 * the filter item.
	 *
	 * @param item The extended filter item
	 * @return The payment type block or <code>null</code> if it is disabled
	 */
	private static TExtendedFilterPaymentType getPaymentType (ExtendedFilterItem item) {
		if (!item.getPaymentType ().isEnabled () ||
		    item.getPaymentType ().getPaymentType () == null) {
			return null;
		}
		switch (item.getPaymentType ().getPaymentType ()) {
		// Any payment type other than cash or cashless is sent as null, the same as a disabled
		// payment type.
		case CASHLESS:
			return TExtendedFilterPaymentType.CASHLESS;
		case CASH:
			return TExtendedFilterPaymentType.CASH;
		default:
			return null;
		}
	}

	/**
	 * Returns the sectors block for the extended filter model block from the data, stored in the
	 * filter item.
	 *
	 * @param sectorsContainer The sectors container from the extended filter item
	 * @return The sectors block or <code>null</code> if they are disabled
	 */
	private static TExtendedFilterSectors getSectors (ExtendedFilterItem.Sectors sectorsContainer) {
		if (!sectorsContainer.isEnabled ()) {
			return null;
		}
		TExtendedFilterSectors sectors = new TExtendedFilterSectors ();
		StringBuilder stringBuilder = new StringBuilder ();
		ArrayList<String> sectorsList = sectorsContainer.getEnabledSectorNames ();
		for (int i = 0, size = sectorsList.size (); i < size; i++) {
			String sectorName = sectorsList.get (i);
			if (!TextUtils.isEmpty (sectorName)) {
				// Each name is followed by '\n', so ["A", "B"] gives "A\nB\n" with a trailing
				// newline. Empty names are skipped.
				stringBuilder.append (sectorName).append ('\n');
			}
		}
		sectors.setSectorsString (stringBuilder.toString ());
		stringBuilder.setLength (0);
		if (sectorsContainer.isOrdersWithoutSectorEnabled ()) {
			stringBuilder.append ("Empty");
		}
		if (sectorsContainer.isNeighborSectorsEnabled ()) {
			if (stringBuilder.length () != 0) {
				stringBuilder.append (", ");
			}
			stringBuilder.append ("Neighbor");
		}
		// Options are left unset rather than set to "" when neither option is enabled.
		if (stringBuilder.length () != 0) {
			sectors.setOptions (stringBuilder.toString ());
		}
		return sectors;
	}

	/**
	 * If the source address pattern is enabled and not empty, returns it, otherwise, returns
	 * <code>null</code>.
	 *
	 * @param item The extended filter item
	 * @return The source address pattern for the remote server or <code>null</code> if there isn't
	 *         pattern
	 */
	private static String getSourceAddressPattern (ExtendedFilterItem item) {
		ExtendedFilterItem.AddressPattern pattern = item.getAddressPattern ();
		return pattern.isEnabled () && !TextUtils.isEmpty (pattern.getPatternFrom ()) ?
		       pattern.getPatternFrom () : null;
	}

	/**
	 * Returns the source sectors block for the extended filter model block from the data, stored in
	 * the filter item.
	 *
	 * @param item The extended filter item
	 * @return The source sectors block or <code>null</code> if they are disabled
	 */
	private static TExtendedFilterSectors getSourceSectorsBlock (ExtendedFilterItem item) {
		return getSectors (item.getSourceSectors ());
	}

	/**
	 * Returns the tariff block for the extended filter model block from the data, stored in the
	 * filter item.
	 *
	 * @param item The extended filter item
	 * @return The tariff block or <code>null</code> if it is disabled
	 */
	private static TExtendedFilterTariff getTariff (ExtendedFilterItem item, int serverVersion) {
		if (!item.getTariff ().isEnabled ()) {
			return null;
		}
		TExtendedFilterTariff tariff = new TExtendedFilterTariff ();
		ExtendedFilterItem.Tariff tariffs = item.getTariff ();
		tariff.setDistanceCost (tariffs.getTariffForOneKm ());
		tariff.setMinAmount (tariffs.getKmInMinimalCost ());
		tariff.setMinCost (tariffs.getMinimalCost ());
		// Добавляем цену ОДНОВРЕМЕННО с поддержкой ее от сервера
		if (ExtendedFilterFeatures.TariffFeatures.MINIMAL_OUT_OF_CITY_COST_PER_KM.getMinimumVersion () <=
		    serverVersion) {
			tariff.setOutCityDistanceCost (item.getTariff ().getMinimalCostPerKmOutOfCity ());
		}
		return tariff;
	}

	private static TSimpleTariffFilterElement getTariffsFilter (SimpleFilter filter) {
		// A disabled tariff filter sends only its DISABLED state, without cost values. The
		// combination mode is sent in both cases.
		TSimpleTariffFilterElement element = new TSimpleTariffFilterElement ();
		// Установка состояния элемента
		if (filter.getTariffsFilter ().isEnabled ()) {
			element.setState (TTariffsFilterStateEnum.ENABLED);
			element.setMinimalCost (filter.getTariffsFilter ().getMinimumCost ());
			element.setDistanceCost (filter.getTariffsFilter ().getDistanceCost ());
			element.setMinimalDistance (filter.getTariffsFilter ().getMinimumDistance ());
		}
		else {
			element.setState (TTariffsFilterStateEnum.DISABLED);
		}
		// Установка способа объединения блоков
		if (filter.getMode () == SimpleFilter.SimpleFilterModeEnum.AND) {
			element.setSimpleFilterCombination (TSimpleFilterCombinationEnum.AND.getPacketValue ());
		}
		else {
			element.setSimpleFilterCombination (TSimpleFilterCombinationEnum.OR.getPacketValue ());
		}
		return element;
	}
}
