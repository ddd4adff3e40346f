/*
 * Dispatches taps in the 'Other Functions' menu. Positions 0 to 2 are fixed: the about screen, GPS
 * statistics and a request for the last order's info. Later positions map to dynamic items, whose
 * callback message is sent to the server.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TDynamicMenuItemCallModel;
import com.telnelia.network.tx.models.TEmptyModel;
import com.telnelia.view.impl.AboutUsActivity;
import com.telnelia.view.impl.GPSStatisticsActivity;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.OtherFunctionsMenuActivity;

import java.util.Objects;

/**
 * Called when user clicks any item in menu 'Other Functions'.
 */
public final class OtherFunctionsItemClickListener implements AdapterView.OnItemClickListener {

    public final OtherFunctionsMenuActivity activity;

    public OtherFunctionsItemClickListener(OtherFunctionsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        OtherFunctionsMenuActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (position == 0) {
            activity.startActivity(AboutUsActivity.class);
        } else if (position == 1) {
            activity.startActivity(GPSStatisticsActivity.class);
        } else if (position == 2) {
            // This request is only queued; the user stays on the menu screen.
            SocketWriter.addRequest(new TEmptyModel(PacketNumbers.LAST_ORDER_INFO));
        } else {
            // Dynamic rows follow the base rows, so the array index is the position minus the base
            // item count. With 3 base items, position 3 reads dynamicItems[0].
            if (activity.dynamicItems.length > position - activity.baseItems.length - 1) {
                TDynamicMenuItemCallModel model = new TDynamicMenuItemCallModel();
                // The chosen item's callback message becomes the action code of the queued
                // request.
                model.setActionCode(activity.dynamicItems[position - activity.baseItems.length].getCallbackMessage());
                SocketWriter.addRequest(model);
            }
            // Every position past the fixed three returns to the home screen, whether or not a
            // request was queued.
            activity.startActivity(MainHomeActivity.class);
        }
    }

}
