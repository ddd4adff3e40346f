/*
 * Rx action, shared through INSTANCE, that loads Filters with loadSync on the calling thread, sets
 * the sector filter's enabled flag to the received Boolean and saves; a null Boolean is passed
 * through as is.
 */
package app.actions;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;

import rx.functions.Action1;

public final class SectorsEnabledAction implements Action1 {

    public static final SectorsEnabledAction INSTANCE = new SectorsEnabledAction();

    @Override
    public final void call(Object o) {
        Boolean enabled = (Boolean) o;
        Filters filters = FilterUtils.loadSync();
        filters.getSimpleFilter().getSectorsFilter().setIsEnabled(enabled);
        FilterUtils.save(filters);
    }
}
