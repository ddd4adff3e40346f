/*
 * Rebuilds Filters from the oldest format, where each setting sits under its own key. load() first
 * reads one separator-joined record for the simple filter. It then reads a separator-joined list
 * of group ids, and for each id it reads the extended-filter settings under keys prefixed with
 * that id and a slash. Each fill helper sets one part of an ExtendedFilterItem. The order-type and
 * payment helpers map stored display text to enum values by comparing it with the app's string
 * resources, so that text has to match the resources as they are now.
 */
package com.telnelia.storage.legacy.readers;

import android.text.TextUtils;

import com.telnelia.R;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.model.SimpleFilter;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

import java.util.ArrayList;

public class FilterReaderV0 extends AbstractReaderV0<Filters> {

	/**
	 * Maps each legacy setting to the exact key string it was stored under; per-group keys get the
	 * group id and a slash in front. Changing a string makes that setting read as missing.
	 */
	public static enum FilterConstantsEnum{
		SIMPLE_FILTER("FilterInfo"),
		GROUP_NAME("group_name"),
		GROUP_ID("group_id"),
		GROUP_IDS("group_ids"),
		EXTENDED_FILTER_ENABLED_ON_FILTER("extended_filter_enabled"),
		SECTORS_ARRIVAL_APPLIED("sectors_arrival_applied"),
		SECTORS_DESTINATION_APPLIED("sectors_destination_applied"),
		TARIFF_APPLIED("tarif_applied"),
		ORDER_WITHOUT_ARRIVAL_SECTOR_APPLIED("order_withour_arrival_sector_applied"),
		ORDER_WITHOUT_DESTINATION_SECTOR_APPLIED("order_withour_destination_sector_applied"),
		ADDRESS_PATTERN_APPLIED("address_patterns_applied"),
		PAY_TYPE_APPLIED("pay_type_applied"),
		ORDER_TYPE_APPLIED("order_type_applied"),		
		SECTORS_ARRIVAL_SET("sectors_arrival_set"),
		SECTORS_DESTINATION_SET("sectors_destination_set"),
		TARIFF_MINIMAL_COST("tarif_minimal_cost"),
		TARIFF_KM_IN_MINIMAL_COST("km_in_minimal_cost"),
		TARIFF_PER_ONE_KM("tarif_per_one_km"),
		ORDER_TYPE_VALUE("order_type_value"),
		PAY_TYPE_VALUE("pay_type_value"),
		ADDRESS_ARRIVAL_PATTERN_VALUE("address_arrival_pattern_value"),
		ADDRESS_DESTINATION_PATTERN_VALUE("address_destination_pattern_value"),
		AUTOTAKE_ENABLED_ON_FILTER("autotake_enabled"),
		NEIGHBOR_ARRIVAL_ENABLED("neighbor_arrival_enabled"),
		NEIGHBOR_DESTINATION_ENABLED("neighbor_destination_enabled");
		
		private final String key;
		
		private FilterConstantsEnum(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}
	
	@Override
	public Filters load(String globalKey) {
		Filters filters = new Filters();

		SimpleFilter simpleFilter = filters.getSimpleFilter();

		// The record starts with a separator and is cut up by split(); a null result skips the
		// whole block and leaves the simple filter as new Filters() built it.
		String simpleFilterPatternString = MemoryCommunicator.getString(FilterConstantsEnum.SIMPLE_FILTER.getKey());
		String[] simpleFilterPattern = split(simpleFilterPatternString);
		if (simpleFilterPattern != null) {
			// Boolean.parseBoolean is true only for "true" in any letter case, so an empty or
			// absent field reads as false.
			simpleFilter.setIsEnabled(Boolean.parseBoolean(field(simpleFilterPattern, 0)));
			
			SimpleFilter.TariffsFilter tariffsFilter = simpleFilter.getTariffsFilter();
			tariffsFilter.setIsEnabled(Boolean.parseBoolean(field(simpleFilterPattern, 2)));
			
			// Field 3 picks the mode: "true" gives AND, and anything else, including a missing
			// field, gives OR.
			if (Boolean.parseBoolean(field(simpleFilterPattern, 3))){
				simpleFilter.setMode(SimpleFilter.SimpleFilterModeEnum.AND);
			}
			else {
				simpleFilter.setMode(SimpleFilter.SimpleFilterModeEnum.OR);
			}
			
			// Field 4 is one sector name taken as stored; a short record gives an empty name
			// through field().
			simpleFilter.getSectorsFilter().setSectorName(field(simpleFilterPattern, 4));
			
			// Missing fields read as empty, and a missing or non-numeric tariff value reads as
			// 0.
			tariffsFilter.setMinimalCost(Utils.parseFloat(field(simpleFilterPattern, 5), 0f));
			tariffsFilter.setMinimalDistance(Utils.parseFloat(field(simpleFilterPattern, 6), 0f));
			tariffsFilter.setDistanceCost(Utils.parseFloat(field(simpleFilterPattern, 7), 0f));
		}
		
		// The ids are stored as one record in the same form as the simple filter, so separator +
		// "3" + separator + "7" yields ids "3" and "7".
		String filterIdsString = MemoryCommunicator.getString(FilterConstantsEnum.GROUP_IDS.getKey());
		String[] ids = split(filterIdsString);
		if (ids != null) {
			
			ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
			
			for (String id : ids) {
				
				// Doubled separators leave empty pieces, which are skipped here instead of
				// becoming items.
				if (TextUtils.isEmpty(id))
					continue;
				
				// A non-numeric id gets id 0 from the fallback, but its keys still use the raw
				// text as prefix; a repeated id gives a second, identical item.
				ExtendedFilterItem item = new ExtendedFilterItem(Utils.parseInt(id, 0));
				
				// Every per-group key is the id, a slash and the enum key, so id "7" reads its
				// name from "7/group_name".
				final String prefix = id + "/";
				
				item.setGroupName(MemoryCommunicator.getString(prefix + FilterConstantsEnum.GROUP_NAME.getKey()));
				fillArrivalSectorsInfo(prefix, item.getSourceSectors());
				fillDestinationSectorsInfo(prefix, item.getDestinationSectors());
				fillTariffInfo(prefix, item.getTariff());				
				fillOrderTypeInfo(prefix, item.getOrderType());
				fillPaymentTypeInfo(prefix, item.getPaymentType());
				fillAddressPatternInfo(prefix, item.getAddressPattern());
				
				item.setIsExtendedFilterEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.EXTENDED_FILTER_ENABLED_ON_FILTER.getKey()));
				item.setIsAutotakeEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.AUTOTAKE_ENABLED_ON_FILTER.getKey()));
				
				// Items are added in the order their ids appear in the record.
				items.add(item);
			}
		}
		
		return filters;
	}
	
	/**
	 * Returns an empty string for an index past the end, so a record with fewer fields reads the
	 * rest as empty instead of throwing ArrayIndexOutOfBoundsException.
	 */
	private static String field(String[] pattern, int index) {
		return index < pattern.length ? pattern[index] : "";
	}
	
	/**
	 * Reads the three arrival flags, then the sector names kept as one string and split with
	 * StringUtils.PATTERN_SEMICOLON. The list is cleared first so it holds only the stored names,
	 * and empty pieces are dropped.
	 */
	private static void fillArrivalSectorsInfo(final String prefix, ExtendedFilterItem.Sectors arrivalSectors) {
		
		arrivalSectors.setIsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.SECTORS_ARRIVAL_APPLIED.getKey()));
		arrivalSectors.setIsNeighborSectorsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.NEIGHBOR_ARRIVAL_ENABLED.getKey()));
		arrivalSectors.setIsOrdersWithoutSectorEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.ORDER_WITHOUT_ARRIVAL_SECTOR_APPLIED.getKey()));
		
		final String sectorNames = MemoryCommunicator.getString(prefix + FilterConstantsEnum.SECTORS_ARRIVAL_SET.getKey());
		String[]sectors = StringUtils.PATTERN_SEMICOLON.split(sectorNames);
		
		final ArrayList<String> sectorsList = arrivalSectors.getEnabledSectorNames();
		sectorsList.clear();
		
		if (sectors == null)
			return;

		for (String sector : sectors) {
			if (TextUtils.isEmpty(sector))
				continue;

			sectorsList.add(sector);
		}
	}

	/**
	 * Same steps as fillArrivalSectorsInfo but with the destination keys; a change to one of the
	 * two methods has to be made in the other as well.
	 */
	private static void fillDestinationSectorsInfo(final String prefix, ExtendedFilterItem.Sectors destinationSectors) {

		destinationSectors.setIsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.SECTORS_DESTINATION_APPLIED.getKey()));
		destinationSectors.setIsNeighborSectorsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.NEIGHBOR_DESTINATION_ENABLED.getKey()));
		destinationSectors.setIsOrdersWithoutSectorEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.ORDER_WITHOUT_DESTINATION_SECTOR_APPLIED.getKey()));
		
		final String sectorNames = MemoryCommunicator.getString(prefix + FilterConstantsEnum.SECTORS_DESTINATION_SET.getKey());
		String[] sectors = StringUtils.PATTERN_SEMICOLON.split(sectorNames);

		final ArrayList<String> sectorsList = destinationSectors.getEnabledSectorNames();
		sectorsList.clear();

		if (sectors == null)
			return;

		for (String sector : sectors) {
			if (TextUtils.isEmpty(sector))
				continue;

			sectorsList.add(sector);
		}

	}
	
	/**
	 * The three numbers are stored as text and parsed with 0f passed as the fallback, so a missing
	 * value cannot stop the load.
	 */
	private static void fillTariffInfo(final String prefix, ExtendedFilterItem.Tariff tariff){
		
		tariff.setIsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.TARIFF_APPLIED.getKey()));
		tariff.setKmInMinimalCost(Utils.parseFloat(MemoryCommunicator.getString(prefix + FilterConstantsEnum.TARIFF_KM_IN_MINIMAL_COST.getKey()), 0f));
		tariff.setMinimalCost(Utils.parseFloat(MemoryCommunicator.getString(prefix + FilterConstantsEnum.TARIFF_MINIMAL_COST.getKey()), 0f));
		tariff.setTariffForOneKm(Utils.parseFloat(MemoryCommunicator.getString(prefix + FilterConstantsEnum.TARIFF_PER_ONE_KM.getKey()), 0f));
	}
	
	/**
	 * The stored value is the display text of the chosen option. Text that matches neither
	 * resource turns the filter off and overrides the applied flag read just before, so that flag
	 * has to be read first.
	 */
	private static void fillOrderTypeInfo(final String prefix, ExtendedFilterItem.OrderType orderType){
		
		orderType.setIsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.ORDER_TYPE_APPLIED.getKey()));
		
		String orderTypeString = MemoryCommunicator.getString(prefix + FilterConstantsEnum.ORDER_TYPE_VALUE.getKey());
		
		if (orderTypeString.equals(MTCAApplication.getApplication().getString(R.string.only_cold_orders))) {
			orderType.setOrderType(ExtendedFilterItem.OrderType.OrderTypeEnum.COLD_ORDERS);
		}
		else if (orderTypeString.equals(MTCAApplication.getApplication().getString(R.string.only_hot_orders))) {
			orderType.setOrderType(ExtendedFilterItem.OrderType.OrderTypeEnum.HOT_ORDERS);
		}
		else {
			orderType.setIsEnabled(false);
		}
	}

	private static void fillPaymentTypeInfo(final String prefix, ExtendedFilterItem.PaymentType paymentType){
		
		paymentType.setIsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.PAY_TYPE_APPLIED.getKey()));

		final String paymentTypeString = MemoryCommunicator.getString(prefix + FilterConstantsEnum.PAY_TYPE_VALUE.getKey());
		
		// Same scheme as the order type: the text of R.string.nal gives CASH, the text of
		// R.string.beznal gives CASHLESS, and any other text turns the payment filter off.
		if (paymentTypeString.equals(MTCAApplication.getApplication().getString(R.string.nal))) {
			paymentType.setPaymentType(ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASH);
		}
		else if (paymentTypeString.equals(MTCAApplication.getApplication().getString(R.string.beznal))) {
			paymentType.setPaymentType(ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASHLESS);
		}
		else{
			paymentType.setIsEnabled(false);
		}
	}

	/**
	 * Both patterns are copied as stored, and the applied flag is kept as read whatever the
	 * patterns hold.
	 */
	private static void fillAddressPatternInfo(final String prefix, ExtendedFilterItem.AddressPattern addressPattern){
		
		addressPattern.setIsEnabled(MemoryCommunicator.getBoolean(prefix + FilterConstantsEnum.ADDRESS_PATTERN_APPLIED.getKey()));

		addressPattern.setPatternFrom(MemoryCommunicator.getString(prefix + FilterConstantsEnum.ADDRESS_ARRIVAL_PATTERN_VALUE.getKey()));		
		addressPattern.setPatternTo(MemoryCommunicator.getString(prefix + FilterConstantsEnum.ADDRESS_DESTINATION_PATTERN_VALUE.getKey()));
	}
	
}
