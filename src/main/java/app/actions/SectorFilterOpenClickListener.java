/*
 * Click handler on SFActivity that calls activity.save() and only then starts
 * SFSectorFilterActivity, the same order TariffFilterOpenClickListener keeps.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.telnelia.ui.activities.SFActivity;
import com.telnelia.ui.activities.SFSectorFilterActivity;

public final class SectorFilterOpenClickListener implements View.OnClickListener {

    public final SFActivity activity;

    public SectorFilterOpenClickListener(SFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SFActivity activity = this.activity;
        activity.save();
        activity.startActivity(new Intent(activity, SFSectorFilterActivity.class));
    }
}
