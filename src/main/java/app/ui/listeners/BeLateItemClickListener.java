/*
 * Turns a tap on a 'Be Late' entry into a delay request. It reads the minutes from the item text
 * and queues the packet on the socket writer. Then it opens the home screen.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.network.TPacket;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TBeLaterModel;
import com.telnelia.util.Utils;
import com.telnelia.view.impl.BeLateMenuActivity;
import com.telnelia.view.impl.MainHomeActivity;

/**
 * Called when user clicks any item on the menu 'Be Late'.
 */
public final class BeLateItemClickListener implements AdapterView.OnItemClickListener {

    public final BeLateMenuActivity activity;

    public BeLateItemClickListener(BeLateMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BeLateMenuActivity activity = this.activity;

        // Items are read by list position. For example, "15 min" yields 15 minutes. Text with no
        // space makes indexOf return -1, and substring then throws.
        String stringTime = activity.items.get(position);
        // The id comes from the launching intent's "data" extra; -1 is used when that extra is
        // missing.
        TBeLaterModel model = new TBeLaterModel(
                activity.getIntent().getIntExtra("data", -1)
        );
        // Minutes are the number before the first space of the item text.
        model.setMinutes(Utils.parseInt(stringTime.substring(0, stringTime.indexOf(' ')), 0));

        // The request is only queued here, before the navigation below.
        SocketWriter.addRequest(new TPacket(model));
        activity.startActivity(MainHomeActivity.class);
    }

}
