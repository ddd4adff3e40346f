/*
 * Click handler on SFActivity that calls activity.save() and only then starts
 * SFTariffFilterActivity, so saving comes before the tariff screen launches, as in
 * SectorFilterOpenClickListener.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.telnelia.ui.activities.SFActivity;
import com.telnelia.ui.activities.SFTariffFilterActivity;

public final class TariffFilterOpenClickListener implements View.OnClickListener {

    public final SFActivity activity;

    public TariffFilterOpenClickListener(SFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SFActivity activity = this.activity;
        activity.save();
        activity.startActivity(new Intent(activity, SFTariffFilterActivity.class));
    }
}
