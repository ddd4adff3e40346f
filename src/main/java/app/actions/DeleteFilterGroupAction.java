/*
 * Rx action that removes the toggle screen's extended filter group from the received Filters,
 * saves the result, sends it to the server through FilterManager and then finishes
 * EFToggleActivity.
 */
package app.actions;

import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.EFToggleActivity;

import rx.functions.Action1;

public final class DeleteFilterGroupAction implements Action1 {

    public final EFToggleActivity activity;

    public DeleteFilterGroupAction(EFToggleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        EFToggleActivity activity = this.activity;
        // Order is delete, then save, then send what save returns; activity.extendedFilterItem
        // must be set, or the group lookup throws.
        FilterManager.sendFilterToServer(FilterUtils.save(FilterUtils.delete((Filters) o, activity.extendedFilterItem.getGroupId())));
        activity.finish();
    }
}
