/*
 * Closes the speak-sector menu on any item click; the chosen position is not read or stored here.
 */
package app.view.settings.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.view.impl.settings.SpeakSectorMenuActivity;

public final class SpeakSectorItemClickListener
        implements AdapterView.OnItemClickListener {

    private final SpeakSectorMenuActivity activity;

    public SpeakSectorItemClickListener(
            SpeakSectorMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        activity.finish();
    }
}
