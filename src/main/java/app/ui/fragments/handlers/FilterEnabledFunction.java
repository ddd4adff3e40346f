/*
 * Maps a Filters value to true when the extended filter or auto-accept is enabled, serving as an
 * Rx mapping step through one shared instance.
 */
package app.ui.fragments.handlers;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.fragments.HomeFragment;

import rx.functions.Func1;

public final class FilterEnabledFunction implements Func1<Object, Boolean> {
    public static final FilterEnabledFunction INSTANCE = new FilterEnabledFunction();

    @Override
    public Boolean call(Object o) {
        Filters filters = (Filters) o;
        if (HomeFragment.DEFAULT_POSITION >= 0) {
        }
        // Either flag is enough: extended filter off with auto-accept on still yields true, and
        // only both off gives false.
        return Boolean.valueOf(FilterUtils.isExtendedFilterEnabled(filters) || FilterUtils.isAutoAcceptEnabled(filters));
    }
}
