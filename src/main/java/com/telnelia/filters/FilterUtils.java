/*
 * Static helpers that read, edit and check a stored Filters object, which holds one simple filter
 * plus a list of extended-filter groups keyed by group id. Each edit has a pure form that changes
 * the given Filters in place and returns it. It also has a fire-and-forget form: load on the
 * RxJava computation scheduler, apply the pure edit in doOnNext, then hand the same object to
 * save. Validation methods combine per-feature content checks with the server extended-filter
 * version and the block limit from FunctionalPermissions. Every storage access builds a new
 * FilterPersistentStorage, so the class keeps no state of its own.
 */
package com.telnelia.filters;

import android.text.TextUtils;

import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.storage.AbstractPersistentStorage;
import com.telnelia.storage.FilterPersistentStorage;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.model.SimpleFilter;

import java.util.ArrayList;
import java.util.Iterator;

import rx.schedulers.Schedulers;
import rx.Observable;

public class FilterUtils {

    /**
     * Returns before the write happens: the loaded Filters is changed by the pure add inside
     * doOnNext, and that same object reaches save.
     */
    public static void add(final ExtendedFilterItem item) {
        load().doOnNext(filters -> add(filters, item)).subscribe(FilterUtils::save);
    }

    /**
     * Upsert by group id: replaces the first item whose id matches, otherwise appends; a null item
     * leaves the list untouched. Example: ids [0, 2] with an item of id 2 replaces index 1, while
     * an item of id 5 is appended, giving three items.
     */
    public static Filters add(Filters filters, ExtendedFilterItem item) {
        if (item == null) {
            return filters;
        }
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        int index = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem itemToTest = items.get(i);
            // Null entries are skipped; the break keeps only the first match, so any later item
            // with the same id is left in place.
            if (itemToTest != null && itemToTest.getGroupId() == item.getGroupId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            items.add(item);
        } else {
            items.set(index, item);
        }
        return filters;
    }

    /**
     * Same asynchronous load, edit and save sequence as add, so the caller cannot tell when the
     * deletion is persisted.
     */
    public static void delete(final int groupId) {
        load().doOnNext(filters -> delete(filters, groupId)).subscribe(FilterUtils::save);
    }

    /**
     * Removes only the first item with this id, through the iterator so the list is not changed
     * under the loop; an unknown id returns filters unchanged.
     */
    public static Filters delete(Filters filters, int groupId) {
        Iterator<ExtendedFilterItem> iterator = filters.getExtendedFilter().getItems().iterator();
        while (iterator.hasNext()) {
            ExtendedFilterItem item = iterator.next();
            if (item != null && item.getGroupId() == groupId) {
                iterator.remove();
                break;
            }
        }
        return filters;
    }

    /**
     * Clears only the auto-accept flag of each non-null group; extended-filter flags and the
     * simple filter keep their values.
     */
    public static Filters disableAllAutoAcceptGroups(Filters filters) {
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem item = items.get(i);
            if (item != null) {
                item.setIsAutotakeEnabled(false);
            }
        }
        return filters;
    }

    /**
     * Counterpart of disableAllAutoAcceptGroups: clears only the extended-filter flag and leaves
     * auto-accept as it was.
     */
    public static Filters disableAllExtendedFilterGroups(Filters filters) {
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem item = items.get(i);
            if (item != null) {
                item.setIsExtendedFilterEnabled(false);
            }
        }
        return filters;
    }

    /**
     * Switches off the simple filter's own flag, then both flags on every group; the two steps
     * touch different fields, so their order does not matter.
     */
    public static Filters disableAllFilters(Filters filters) {
        filters.getSimpleFilter().setIsEnabled(false);
        return disableExtendedFilterAndAutoAccept(filters);
    }

    /**
     * One pass with the same effect as calling disableAllAutoAcceptGroups and
     * disableAllExtendedFilterGroups in turn.
     */
    public static Filters disableExtendedFilterAndAutoAccept(Filters filters) {
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem item = items.get(i);
            if (item != null) {
                item.setIsAutotakeEnabled(false);
                item.setIsExtendedFilterEnabled(false);
            }
        }
        return filters;
    }

    /**
     * Builds a new list holding the same item objects that have auto-accept on; its size drives
     * isAutoAcceptEnabled and isPossibleToEnableAutoAccept.
     */
    public static ArrayList<ExtendedFilterItem> getAppliedAutoAcceptGroups(Filters filters) {
        ArrayList<ExtendedFilterItem> autoAcceptGroups = new ArrayList<>();
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem item = items.get(i);
            if (item.isAutotakeEnabled()) {
                autoAcceptGroups.add(item);
            }
        }
        return autoAcceptGroups;
    }

    /**
     * Same selection as getAppliedAutoAcceptGroups but on the extended-filter flag; its size
     * drives isExtendedFilterEnabled and isPossibleToEnableExtendedFilter.
     */
    public static ArrayList<ExtendedFilterItem> getAppliedExtendedFilterGroups(Filters filters) {
        ArrayList<ExtendedFilterItem> extendedFilterGroups = new ArrayList<>();
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem item = items.get(i);
            if (item.isExtendedFilterEnabled()) {
                extendedFilterGroups.add(item);
            }
        }
        return extendedFilterGroups;
    }

    /**
     * Linear search returning the first non-null item with this id, or null when none matches.
     */
    public static ExtendedFilterItem getExtendedFilterItem(Filters filters, int groupId) {
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem itemToTest = items.get(i);
            if (itemToTest != null && itemToTest.getGroupId() == groupId) {
                return itemToTest;
            }
        }
        return null;
    }

    /**
     * Maps a global feature to the matching details object on the item; a constant not listed
     * yields null, which isAtLeastOneConditionEnabled counts as not enabled.
     */
    private static ExtendedFilterItem.AbstractExtendedFilterDetails getFeature(ExtendedFilterItem item, ExtendedFilterFeatures.GlobalFeatures globalFeature) {
        switch (globalFeature) {
            case DELIVERY_RADIUS: {
                return item.getDeliveryRadius();
            }
            case SOURCE_SECTOR: {
                return item.getSourceSectors();
            }
            case DESTINATION_SECTOR: {
                return item.getDestinationSectors();
            }
            case TARIFF: {
                return item.getTariff();
            }
            case ORDER_TYPE: {
                return item.getOrderType();
            }
            case PAYMENT_TYPE: {
                return item.getPaymentType();
            }
            case ADDRESS_PATTERN: {
                return item.getAddressPattern();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Next free group id: one more than the largest id present, or 0 for an empty list. Example:
     * ids [0, 3, 1] move maxGroupID to 1, then 4, then leave it at 4, so 4 is returned. The >=
     * lets an id equal to the running value, such as a first id of 0, still raise it; negative ids
     * never do.
     */
    public static int getIncrementedExtendedFilterGroupID(Filters filters) {
        ArrayList<ExtendedFilterItem> items = filters.getExtendedFilter().getItems();
        if (items.isEmpty()) {
            return 0;
        }
        int maxGroupID = 0;
        for (int i = 0, size = items.size(); i < size; i++) {
            ExtendedFilterItem item = items.get(i);
            if (item != null && item.getGroupId() >= maxGroupID) {
                maxGroupID = item.getGroupId() + 1;
            }
        }
        return maxGroupID;
    }

    public static Observable<FilterPersistentStorage> getStorage() {
        // defer postpones building the storage until subscription, and subscribeOn runs that
        // construction and the downstream map on a computation thread; each subscription gets its
        // own instance.
        return Observable.defer(() -> Observable.just(new FilterPersistentStorage())).subscribeOn(Schedulers.computation());
    }

    /**
     * Valid when at least one of the from and to patterns is non-empty; TextUtils.isEmpty treats
     * null as empty as well.
     */
    private static boolean isAddressPatternConditionValid(ExtendedFilterItem item) {
        ExtendedFilterItem.AddressPattern pattern = item.getAddressPattern();
        return !TextUtils.isEmpty(pattern.getPatternFrom()) || !TextUtils.isEmpty(pattern.getPatternTo());
    }

    public static boolean isAtLeastOneConditionEnabled(ExtendedFilterItem item) {
        if (item == null) {
            return false;
        }
        // Walks the constants in declaration order and stops at the first enabled details object,
        // so one enabled feature is enough.
        for (ExtendedFilterFeatures.GlobalFeatures globalFeature : ExtendedFilterFeatures.GlobalFeatures.values()) {
            ExtendedFilterItem.AbstractExtendedFilterDetails feature = getFeature(item, globalFeature);
            if (feature != null && feature.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAutoAcceptEnabled(Filters filters) {
        return !getAppliedAutoAcceptGroups(filters).isEmpty();
    }

    /**
     * featureIndex is a position in GlobalFeatures.values(), so an out-of-range index throws
     * before the switch. Except for delivery radius, each case first requires the server version
     * to reach the feature's minimum version, and the && skips the content check when it does not.
     * Delivery radius checks its content first, then the version and a positive maximum radius
     * through isFeatureRadiusAvailable.
     */
    public static boolean isConditionValid(ExtendedFilterItem item, FunctionalPermissions functionalPermissions, int featureIndex, ExtendedFilterPreferences preferences) {
        int serverExtendedFilterVersion = FunctionalPermissionsUtils.getServerExtendedFilterVersion(functionalPermissions);
        switch (translateIndexToGlobalFeature(featureIndex)) {
            case DELIVERY_RADIUS: {
                return isDeliveryRadiusConditionValid(item, preferences) && isFeatureRadiusAvailable(functionalPermissions, preferences);
            }
            case SOURCE_SECTOR: {
                return (ExtendedFilterFeatures.GlobalFeatures.SOURCE_SECTOR.getMinimumVersion() <= serverExtendedFilterVersion) && isSourceSectorConditionValid(item);
            }
            case DESTINATION_SECTOR: {
                return (ExtendedFilterFeatures.GlobalFeatures.DESTINATION_SECTOR.getMinimumVersion() <= serverExtendedFilterVersion) && isDestinationSectorConditionValid(item);
            }
            case TARIFF: {
                return (ExtendedFilterFeatures.GlobalFeatures.TARIFF.getMinimumVersion() <= serverExtendedFilterVersion) && isTariffConditionValid(item, serverExtendedFilterVersion);
            }
            case ORDER_TYPE: {
                return (ExtendedFilterFeatures.GlobalFeatures.ORDER_TYPE.getMinimumVersion() <= serverExtendedFilterVersion) && isOrderTypeConditionValid(item);
            }
            case PAYMENT_TYPE: {
                return (ExtendedFilterFeatures.GlobalFeatures.PAYMENT_TYPE.getMinimumVersion() <= serverExtendedFilterVersion) && isPaymentTypeConditionValid(item);
            }
            case ADDRESS_PATTERN: {
                return (ExtendedFilterFeatures.GlobalFeatures.ADDRESS_PATTERN.getMinimumVersion() <= serverExtendedFilterVersion) && isAddressPatternConditionValid(item);
            }
            default: {
                return false;
            }
        }
    }

    public static boolean isDeliveryRadiusConditionValid(ExtendedFilterItem item, ExtendedFilterPreferences preferences) {
        // The stored radius is multiplied by 1000 before comparing with getMaxRadius. Example: 2.5
        // becomes 2500, valid when the maximum is at least 2500; zero or negative radii always
        // fail.
        float radiusInMeters = item.getDeliveryRadius().getRadius() * 1000.0f;
        return radiusInMeters > 0.0f && radiusInMeters <= preferences.getMaxRadius();
    }

    private static boolean isDestinationSectorConditionValid(ExtendedFilterItem item) {
        ExtendedFilterItem.Sectors destinationSectors = item.getDestinationSectors();
        // Valid when any sector name is enabled or orders without a sector are accepted; the
        // source check below applies the same rule.
        return !destinationSectors.getEnabledSectorNames().isEmpty() || destinationSectors.isOrdersWithoutSectorEnabled();
    }

    public static boolean isExtendedFilterEnabled(Filters filters) {
        return !getAppliedExtendedFilterGroups(filters).isEmpty();
    }

    public static boolean isFeatureRadiusAvailable(FunctionalPermissions functionalPermissions, ExtendedFilterPreferences preferences) {
        // A maximum radius of 0 in the preferences makes the radius feature unavailable whatever
        // the server version.
        return (ExtendedFilterFeatures.GlobalFeatures.DELIVERY_RADIUS.getMinimumVersion() <= FunctionalPermissionsUtils.getServerExtendedFilterVersion(functionalPermissions)) && preferences.getMaxRadius() > 0;
    }

    private static boolean isOrderTypeConditionValid(ExtendedFilterItem item) {
        // Only checks that an order type was chosen; the value itself is not examined.
        return item.getOrderType().getOrderType() != null;
    }

    private static boolean isPaymentTypeConditionValid(ExtendedFilterItem item) {
        // Only checks that a payment type was chosen.
        return item.getPaymentType().getPaymentType() != null;
    }

    public static boolean isPossibleToEnableAutoAccept(Filters filters, FunctionalPermissions functionalPermissions) {
        // Another group may be enabled only while the enabled count is strictly below the
        // permitted block count. Example: with a limit of 3, two enabled gives true and three
        // gives false; a limit of 0 always gives false.
        return getAppliedAutoAcceptGroups(filters).size() < FunctionalPermissionsUtils.getExtendedFilterMaxBlocks(functionalPermissions);
    }

    public static boolean isPossibleToEnableExtendedFilter(Filters filters, FunctionalPermissions functionalPermissions) {
        // Same strict limit as isPossibleToEnableAutoAccept, counted over the groups whose
        // extended filter is on.
        return getAppliedExtendedFilterGroups(filters).size() < FunctionalPermissionsUtils.getExtendedFilterMaxBlocks(functionalPermissions);
    }

    public static boolean isSimpleFilterEnabled(Filters filters) {
        SimpleFilter simpleFilter = filters.getSimpleFilter();
        // Needs the master flag plus at least one of the sectors or tariffs sub-filters.
        return simpleFilter.isEnabled() && (simpleFilter.getSectorsFilter().isEnabled() || simpleFilter.getTariffsFilter().isEnabled());
    }

    private static boolean isSourceSectorConditionValid(ExtendedFilterItem item) {
        ExtendedFilterItem.Sectors sourceSectors = item.getSourceSectors();
        return !sourceSectors.getEnabledSectorNames().isEmpty() || sourceSectors.isOrdersWithoutSectorEnabled();
    }

    /**
     * Sums only the tariff fields the given server version supports and is valid when that sum is
     * above zero. Example: minimal cost 0 and cost per km 12, both supported, give 12 and pass;
     * values set only in fields newer than the server are ignored.
     */
    public static boolean isTariffConditionValid(ExtendedFilterItem item, int versionOfServerExtendedFilter) {
        ExtendedFilterItem.Tariff tariff = item.getTariff();
        float valuesSum = 0.0f;
        for (ExtendedFilterFeatures.TariffFeatures tariffFeature : ExtendedFilterFeatures.TariffFeatures.values()) {
            if (tariffFeature.getMinimumVersion() <= versionOfServerExtendedFilter) {
                float tariffFeatureValue;
                switch (tariffFeature) {
                    case MINIMAL_COST: {
                        tariffFeatureValue = tariff.getMinimalCost();
                        break;
                    }
                    case KM_IN_MINIMAL_COST: {
                        tariffFeatureValue = tariff.getKmInMinimalCost();
                        break;
                    }
                    case MINIMAL_COST_PER_KM: {
                        tariffFeatureValue = tariff.getTariffForOneKm();
                        break;
                    }
                    case MINIMAL_OUT_OF_CITY_COST_PER_KM: {
                        tariffFeatureValue = tariff.getMinimalCostPerKmOutOfCity();
                        break;
                    }
                    default: {
                        // A tariff feature not handled above adds nothing to the sum.
                        tariffFeatureValue = 0.0f;
                    }
                }
                valuesSum += tariffFeatureValue;
            }
        }
        return valuesSum > 0.0f;
    }

    public static Observable<Filters> load() {
        // Emits the stored Filters once, read on a computation thread.
        return getStorage().map(AbstractPersistentStorage::load);
    }

    public static Filters loadSync() {
        // Blocking read on the caller's thread, for code that cannot wait for the Observable.
        FilterPersistentStorage storage = new FilterPersistentStorage();
        return storage.load();
    }

    /**
     * Writes on the calling thread and returns the same object; in add and delete it is the onNext
     * subscriber, so the return value is unused there.
     */
    public static Filters save(Filters filters) {
        FilterPersistentStorage storage = new FilterPersistentStorage();
        storage.write(filters);
        return filters;
    }

    /**
     * Mirror of getFeature that sets only the enabled flag; it checks no content, and a constant
     * not listed does nothing.
     */
    public static void setEnabled(ExtendedFilterItem item, ExtendedFilterFeatures.GlobalFeatures globalFeature, boolean isEnabled) {
        switch (globalFeature) {
            case DELIVERY_RADIUS: {
                item.getDeliveryRadius().setIsEnabled(isEnabled);
                return;
            }
            case SOURCE_SECTOR: {
                item.getSourceSectors().setIsEnabled(isEnabled);
                return;
            }
            case DESTINATION_SECTOR: {
                item.getDestinationSectors().setIsEnabled(isEnabled);
                return;
            }
            case TARIFF: {
                item.getTariff().setIsEnabled(isEnabled);
                return;
            }
            case ORDER_TYPE: {
                item.getOrderType().setIsEnabled(isEnabled);
                return;
            }
            case PAYMENT_TYPE: {
                item.getPaymentType().setIsEnabled(isEnabled);
                return;
            }
            case ADDRESS_PATTERN: {
                item.getAddressPattern().setIsEnabled(isEnabled);
                return;
            }
            default: {
                return;
            }
        }
    }

    public static ExtendedFilterFeatures.GlobalFeatures translateIndexToGlobalFeature(int index) {
        // The index is the constant's position in declaration order; a negative index or one at or
        // beyond the constant count throws ArrayIndexOutOfBoundsException.
        return ExtendedFilterFeatures.GlobalFeatures.values()[index];
    }
}
