/*
 * List click handler on the sector picker: it loads Filters, stores the tapped sector through
 * SectorSelectionSaveAction in doOnNext, then closes the screen through CloseSectorFilterAction.
 */
package app.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.filters.FilterUtils;
import com.telnelia.ui.activities.SFSectorFilterActivity;

import java.util.Objects;

public final class SectorFilterItemClickListener implements AdapterView.OnItemClickListener {

    public final SFSectorFilterActivity activity;

    public SectorFilterItemClickListener(SFSectorFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SFSectorFilterActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // doOnNext runs before the subscriber for each item, so saving always precedes finishing.
        FilterUtils.load().doOnNext(new SectorSelectionSaveAction(activity, position)).subscribe(new CloseSectorFilterAction(activity));
    }
}
