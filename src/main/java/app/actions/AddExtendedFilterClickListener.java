/*
 * Click handler that takes the first Filters value from the filter manager and passes it to
 * CreateExtendedFilterGroupAction, which adds a new extended filter group.
 */
package app.actions;

import android.view.View;

import com.telnelia.network.impl.NetService;
import com.telnelia.ui.activities.EFActivity;

import java.util.Objects;

public final class AddExtendedFilterClickListener implements View.OnClickListener {

    public final EFActivity activity;

    public AddExtendedFilterClickListener(EFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EFActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // take(1) limits each click to one Filters value, so one click creates at most one group.
        NetService.getFilterManager()
                .getFiltersObservable()
                .take(1)
                .subscribe(new CreateExtendedFilterGroupAction(activity));
    }
}
