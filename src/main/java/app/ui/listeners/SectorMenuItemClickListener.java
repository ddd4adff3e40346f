/*
 * Maps each 'Sector' menu position to an action. The actions are opening the sector search,
 * leaving the sector, requesting sector info or full sector info, and giving place to the
 * following. The menu screen is finished after every tap.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.storage.QueueInfo;
import com.telnelia.view.impl.SectorMenuActivity;
import com.telnelia.view.impl.StandInSectorSearchMenuActivity;

import java.util.Objects;

/**
 * Called when user clicks any item in menu 'Sector'.
 */

public final class SectorMenuItemClickListener implements AdapterView.OnItemClickListener {

    public final SectorMenuActivity activity;

    public SectorMenuItemClickListener(SectorMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SectorMenuActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (position == 0) {
            activity.startActivity(StandInSectorSearchMenuActivity.class);
            activity.finish();
        } else if (position == 1) {
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.EXIT_SECTOR));
            // After the exit request is queued, an empty QueueInfo is pushed to the queue
            // observer, so subscribers get an empty queue state at once.
            NetService.getDataSubjects().getQueueInfoObserver().onNext(new QueueInfo());
        } else if (position == 2) {
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.REQUEST_SECTORS_INFO));
        } else if (position == 3) {
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.REQUEST_FULL_SECTORS_INFO));
        } else if (position == 4) {
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.GIVE_PLACE_TO_FOLLOWING));
        }
        // This runs for every position, including those above 4, which only close the menu.
        activity.finish();
    }

}
