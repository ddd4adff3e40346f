/*
 * Rx combining function, shared through INSTANCE, that yields the maximum delivery radius from
 * ExtendedFilterPreferences, or Integer.MIN_VALUE when the given version is below
 * DELIVERY_RADIUS's minimum version.
 */
package app.actions;

import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;

import rx.functions.Func2;

public final class DeliveryRadiusFunc implements Func2<Object, Object, Integer> {

    public static final DeliveryRadiusFunc INSTANCE = new DeliveryRadiusFunc();

    @Override
    public final Integer call(Object t1, Object t2) {
        Integer version = (Integer) t1;
        ExtendedFilterPreferences preferences = (ExtendedFilterPreferences) t2;
        // Example: minimum 3 and version 2 give the MIN_VALUE sentinel; version 3 or more returns
        // getMaxRadius(). A null version throws on unboxing.
        return ExtendedFilterFeatures.GlobalFeatures.DELIVERY_RADIUS.getMinimumVersion() > version.intValue() ? Integer.valueOf(Integer.MIN_VALUE) : Integer.valueOf(preferences.getMaxRadius());
    }
}
