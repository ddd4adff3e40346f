/*
 * Rx action, shared through INSTANCE, that turns off the extended filter and auto-accept in the
 * received Filters, saves them, and sends the saved Filters to the server via FilterManager.
 */
package app.actions;

import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;

import rx.functions.Action1;

public final class DisableExtendedFilterAction implements Action1 {

    public static final DisableExtendedFilterAction INSTANCE = new DisableExtendedFilterAction();

    @Override
    public final void call(Object o) {
        Filters filters = (Filters) o;
        FilterManager.sendFilterToServer(FilterUtils.save(FilterUtils.disableExtendedFilterAndAutoAccept(filters)));
    }
}
