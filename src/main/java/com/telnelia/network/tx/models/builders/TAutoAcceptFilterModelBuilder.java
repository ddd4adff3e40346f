package com.telnelia.network.tx.models.builders;

import android.text.TextUtils;

import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.TAutoAcceptFilterModel;
import com.telnelia.network.tx.models.inner.TAutoAcceptBlock;
import com.telnelia.network.tx.models.inner.TAutoAcceptFilterOptions;
import com.telnelia.network.tx.models.inner.TAutoAcceptFilterOrderType;
import com.telnelia.network.tx.models.inner.TAutoAcceptFilterPaymentType;
import com.telnelia.network.tx.models.inner.TAutoAcceptSectors;
import com.telnelia.network.tx.models.inner.TAutoAcceptTariff;
import com.telnelia.network.tx.models.inner.TAutotakeFilter;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.view.MTCAApplication;

import java.util.ArrayList;

/**
 * The <code>TAutoAcceptFilterModelBuilder</code> class builds the auto-accept filter model
 * for sending it to the server.
 */
public class TAutoAcceptFilterModelBuilder {

	/**
	 * Builds the auto-accept filter model.
	 *
	 * @param filters The filters to include into the builder
	 * @param functionalPermissions Functional permissions of the server
	 * @return The auto-accept filter model or <code>null</code> if the auto-accept is not allowed
	 *         or not supported by the server
	 */
	public static TAutoAcceptFilterModel build (Filters filters,
	                                            FunctionalPermissions functionalPermissions) {
		// The model is built only when auto-accept is both allowed and supported by the server, so
		// callers must handle a null result.
		if (!FunctionalPermissionsUtils.isAutotakeAllowed(functionalPermissions) ||
		    !FunctionalPermissionsUtils.doesServerSupportAutotake(functionalPermissions)) {
			return null;
		}
		TAutoAcceptFilterModel model = new TAutoAcceptFilterModel ();
		// The ID comes from the auto-take counter, which is separate from the counter
		// TFilterBuilder uses for the plain filter.
		model.setFilterID (FilterManager.getAutotakeIncrementedFilterId ());

		ArrayList<ExtendedFilterItem> autoAcceptGroups = FilterUtils.getAppliedAutoAcceptGroups (filters);

		TAutotakeFilter filter = new TAutotakeFilter ();
		int serverVersion = FunctionalPermissionsUtils.getServerAutoAcceptVersion (functionalPermissions);
		// A server version of 0 is treated as 3, and higher versions are capped at 3. For example,
		// a server at 5 gets 3 and a server at 2 gets 2.
		int version = serverVersion != 0 ? Math.min (serverVersion, FilterManager.SUPPORTED_VERSION_AUTO_ACCEPT) : FilterManager.SUPPORTED_VERSION_AUTO_ACCEPT;
		filter.setVersion (version);
		// The blocks get the raw server version, not the capped one. A server reporting 0
		// therefore gets no tariff block, because TARIFF needs at least 1, even though the header
		// says 3.
		filter.setBlocks (getFilterBlocks (autoAcceptGroups, FunctionalPermissionsUtils
				.getServerAutoAcceptVersion (functionalPermissions)));
		model.settAutotakeFilter (filter);
		TAutoAcceptFilterOptions options = new TAutoAcceptFilterOptions ();
		// Cancel messages are always discarded for auto-accepted orders. The giving time is taken
		// from the default delivery time for ether orders.
		options.setDiscardCancelMessage (true);
		options.setGivingTime (Settings.getDefaultDeliveryTimeForEtherOrders (MTCAApplication.getApplication ()
				.getResources ()));
		model.setAutoAcceptOptions (options);
		return model;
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
		// The source and destination patterns share one enabled flag, so disabling it drops both.
		// An empty pattern is sent as null rather than "".
		return pattern.isEnabled () && !TextUtils.isEmpty (pattern.getPatternTo ()) ?
		       pattern.getPatternTo () : null;
	}

	/**
	 * Returns the destination sectors block for the auto-accept filter model block from the data,
	 * stored in the filter item.
	 *
	 * @param item The extended filter item
	 * @return The destination sectors block or <code>null</code> if they are disabled
	 */
	private static TAutoAcceptSectors getDestinationSectorsBlock (ExtendedFilterItem item) {
		return getSectors (item.getDestinationSectors ());
	}

	/**
	 * Returns null when the radius is disabled or its condition is not valid for the current
	 * preferences. The serverVersion argument is not used.
	 */
	private static Integer getDistance (ExtendedFilterItem item,
	                                    ExtendedFilterPreferences filterPreferences, int serverVersion) {
		if (!item.getDeliveryRadius ().isEnabled () ||
		    !FilterUtils.isDeliveryRadiusConditionValid (item, filterPreferences)) {
			return null;
		}
		// Radius is converted to meters
		return (int)(item.getDeliveryRadius ().getRadius () * 1000);
	}

	/**
	 * Returns null for disabled sectors. Otherwise names are joined by '\n' with empty names
	 * skipped, so ["A", "", "B"] gives "A\nB". Options become "Empty", "Neighbor" or "Empty,
	 * Neighbor", and are set even when they are "".
	 */
	private static TAutoAcceptSectors getSectors (ExtendedFilterItem.Sectors sectors) {
		if (!sectors.isEnabled ()) {
			return null;
		}
		TAutoAcceptSectors autoAcceptSectors = new TAutoAcceptSectors ();
		StringBuilder stringBuilder = new StringBuilder ();
		ArrayList<String> sectorsList = sectors.getEnabledSectorNames ();
		for (int i = 0, size = sectorsList.size (); i < size; i++) {
			String sectorName = sectorsList.get (i);
			if (!TextUtils.isEmpty (sectorName)) {
				if (stringBuilder.length () != 0) {
					stringBuilder.append ('\n');
				}
				stringBuilder.append (sectorName);
			}
		}
		autoAcceptSectors.setSectorsString (stringBuilder.toString ());
		// The builder is cleared so it can be reused for the options string.
		stringBuilder.setLength (0);
		if (sectors.isOrdersWithoutSectorEnabled ()) {
			stringBuilder.append ("Empty");
		}
		if (sectors.isNeighborSectorsEnabled ()) {
			if (stringBuilder.length () != 0) {
				stringBuilder.append (", ");
			}
			stringBuilder.append ("Neighbor");
		}
		autoAcceptSectors.setOptions (stringBuilder.toString ());
		return autoAcceptSectors;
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
	 * One block is built per applied group, in list order. A null or empty list gives null blocks,
	 * but the filter is still sent.
	 */
	private static ArrayList<TAutoAcceptBlock> getFilterBlocks (
			ArrayList<ExtendedFilterItem> autoAcceptGroups, int serverVersion) {
		if (autoAcceptGroups == null || autoAcceptGroups.isEmpty ()) {
			return null;
		}
		ArrayList<TAutoAcceptBlock> blocks = new ArrayList<> (autoAcceptGroups.size ());
		ExtendedFilterPreferences filterPreferences =
				NetService.getPreferencesManager ().getExtendedFilterPreferences ();
		for (int i = 0; i < autoAcceptGroups.size (); i++) {
			ExtendedFilterItem item = autoAcceptGroups.get (i);
			TAutoAcceptBlock block = new TAutoAcceptBlock ();
			block.setSourceSectors (getSourceSectorsBlock (item));
			block.setDestinationSectors (getDestinationSectorsBlock (item));
			block.setTariff (getTariff (item, serverVersion));
			block.setOrderType (getOrderType (item));
			block.setPaymentType (getPaymentType (item));
			block.setSourceAddressPattern (getSourceAddressPattern (item));
			block.setDestinationAddressPattern (getDestinationAddressPattern (item));
			block.setDistance (getDistance (item, filterPreferences, serverVersion));
			blocks.add (block);
		}
		return blocks;
	}

	/**
	 * Returns the order type block for the auto-accept filter model block from the data, stored in
	 * the filter item.
	 *
	 * @param item The extended filter item
	 * @return The order type block or <code>null</code> if it is disabled
	 */
	private static TAutoAcceptFilterOrderType getOrderType (ExtendedFilterItem item) {
		if (!item.getOrderType ().isEnabled () || item.getOrderType ().getOrderType () == null) {
			return null;
		}
		// Any order type other than hot or cold is sent as null, the same as a disabled order
		// type.
		switch (item.getOrderType ().getOrderType ()) {
		case HOT_ORDERS:
			return TAutoAcceptFilterOrderType.HOT;
		case COLD_ORDERS:
			return TAutoAcceptFilterOrderType.COLD;
		default:
			return null;
		}
	}

	/**
	 * Returns the payment type block for the auto-accept filter model block from the data, stored
	 * in the filter item.
	 *
	 * @param item The extended filter item
	 * @return The payment type block or <code>null</code> if it is disabled
	 */
	private static TAutoAcceptFilterPaymentType getPaymentType (ExtendedFilterItem item) {
		if (!item.getPaymentType ().isEnabled () ||
		    item.getPaymentType ().getPaymentType () == null) {
			return null;
		}
		// Any payment type other than cash or cashless is sent as null, the same as a disabled
		// payment type.
		switch (item.getPaymentType ().getPaymentType ()) {
		case CASHLESS:
			return TAutoAcceptFilterPaymentType.CASHLESS;
		case CASH:
			return TAutoAcceptFilterPaymentType.CASH;
		default:
			return null;
		}
	}

	/**
	 * Returns the source sectors block for the auto-accept filter model block from the data,
	 * stored in the filter item.
	 *
	 * @param item The extended filter item
	 * @return The source sectors block or <code>null</code> if they are disabled
	 */
	private static TAutoAcceptSectors getSourceSectorsBlock (ExtendedFilterItem item) {
		return getSectors (item.getSourceSectors ());
	}

	/**
	 * Returns the tariff block for the auto-accept filter model block from the data, stored in the
	 * filter item.
	 *
	 * @param item The extended filter item
	 * @return The tariff block or <code>null</code> if it is disabled
	 */
	private static TAutoAcceptTariff getTariff (ExtendedFilterItem item, int serverExtendedVersion) {
		// The whole tariff is omitted when the server version is below the TARIFF minimum. Above
		// that, all four values are sent, out-of-city cost included, without a per-field version
		// check.
		if (!item.getTariff ().isEnabled () ||
		    ExtendedFilterFeatures.GlobalFeatures.TARIFF.getMinimumVersion () >
		    serverExtendedVersion) {
			return null;
		}
		TAutoAcceptTariff tariff = new TAutoAcceptTariff ();
		ExtendedFilterItem.Tariff tariffs = item.getTariff ();
		tariff.setDistanceCost (tariffs.getTariffForOneKm ());
		tariff.setMinAmount (tariffs.getKmInMinimalCost ());
		tariff.setMinCost (tariffs.getMinimalCost ());
		tariff.setOutCityDistanceCost (item.getTariff ().getMinimalCostPerKmOutOfCity ());
		return tariff;
	}
}
