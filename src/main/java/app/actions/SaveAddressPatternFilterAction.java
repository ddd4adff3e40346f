/*
 * Rx action that adds the address-pattern screen's extended filter item into the received Filters
 * and saves them; unlike DeleteFilterGroupAction it sends nothing to the server.
 */
package app.actions;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.EFAddressPatternActivity;

import rx.functions.Action1;

public final class SaveAddressPatternFilterAction implements Action1 {

    public final EFAddressPatternActivity activity;

    public SaveAddressPatternFilterAction(EFAddressPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        FilterUtils.save(FilterUtils.add((Filters) o, this.activity.extendedFilterItem));
    }
}
