/*
 * Rx subscriber action that finishes SFSectorFilterActivity when a Filters value arrives;
 * SectorFilterItemClickListener subscribes it after SectorSelectionSaveAction in doOnNext, so the
 * screen closes only after the selection is saved.
 */
package app.actions;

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
        Filters filters = (Filters) o;
        this.activity.finish();
    }
}
