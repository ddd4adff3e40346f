/*
 * Rx action that writes the sector tapped in SFSectorFilterActivity into the received Filters'
 * simple sector filter, enables that filter and saves the Filters.
 */
package app.actions;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.model.SimpleFilter;
import com.telnelia.ui.activities.SFSectorFilterActivity;
import com.telnelia.view.AbstractSectorMonitoringActivity;

import java.util.Objects;

import rx.functions.Action1;

public final class SectorSelectionSaveAction implements Action1 {

    public final SFSectorFilterActivity activity;
    public final int position;

    public SectorSelectionSaveAction(SFSectorFilterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void call(Object o) {
        AbstractSectorMonitoringActivity activity = this.activity;
        int index = position;
        Filters filters = (Filters) o;
        Objects.requireNonNull(activity);
        SimpleFilter.SectorsFilter sectorsFilter = filters.getSimpleFilter().getSectorsFilter();
        // The list position maps through visibleSectorPositions to an index in sectors; e.g.
        // position 0 with visibleSectorPositions [3, 5] selects sectors.get(3). An out-of-range
        // position throws.
        sectorsFilter.setSectorName(activity.sectors.get(activity.visibleSectorPositions.get(index).intValue()));
        sectorsFilter.setIsEnabled(true);
        FilterUtils.save(filters);
    }
}
