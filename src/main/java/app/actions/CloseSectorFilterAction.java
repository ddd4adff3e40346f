package app.actions;

import android.app.Activity;

import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.SFSectorFilterActivity;

import rx.functions.Action1;

public final class CloseSectorFilterAction implements Action1 {

    public final SFSectorFilterActivity activity;

    public CloseSectorFilterAction(SFSectorFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        Activity activity = this.activity;
        Filters filters = (Filters) o;
        // Finishes the screen whatever filters arrive. The value is only cast, so it must be
        // Filters.
        activity.finish();
    }
}
