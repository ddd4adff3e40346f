/*
 * On each emission, tells the sector activity's adapter that its data changed so all displayed
 * items rebind; the value received is ignored.
 */
package app.ui.handlers;

import com.telnelia.view.AbstractSectorMonitoringActivity;

import rx.functions.Action1;

public final class SectorDiffRefreshCallback implements Action1 {
    public final AbstractSectorMonitoringActivity sectorActivity;

    @Override // rx.functions.Action1
    public final void call(Object o) {
        this.sectorActivity.adapter.notifyDataSetChanged();
    }

    public SectorDiffRefreshCallback(AbstractSectorMonitoringActivity abstractSectorMonitoringActivity) {
        this.sectorActivity = abstractSectorMonitoringActivity;
    }
}
