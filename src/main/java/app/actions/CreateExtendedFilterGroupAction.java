/*
 * Rx action that receives the current Filters, appends a new ExtendedFilterItem for the next group
 * ID, saves the result with FilterUtils and opens EFGroupActivity to edit that group; nothing is
 * sent to the server here.
 */
package app.actions;

import android.content.Intent;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.EFActivity;
import com.telnelia.ui.activities.EFGroupActivity;

import java.util.Objects;

import rx.functions.Action1;

public final class CreateExtendedFilterGroupAction implements Action1 {
    public final EFActivity activity;

    public CreateExtendedFilterGroupAction(EFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        EFActivity activity = this.activity;
        Filters filters = (Filters) o;
        Objects.requireNonNull(activity);
        // The new item's group ID is derived by FilterUtils from the existing filters passed in.
        ExtendedFilterItem item = new ExtendedFilterItem(FilterUtils.getIncrementedExtendedFilterGroupID(filters));
        FilterUtils.save(FilterUtils.add(filters, item));
        Intent intent = new Intent(activity, EFGroupActivity.class);
        // EFGroupActivity gets the group ID under the "data" extra; saving happens first, so the
        // group is already stored when that screen opens.
        intent.putExtra("data", item.getGroupId());
        activity.startActivity(intent);
    }
}
