/*
 * Opens the arrival-time menu when any item of the ether-or-arrive-time menu is clicked; the
 * position and the id are ignored.
 */
package app.view.settings.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.view.impl.settings.ArriveTimeMenuActivity;
import com.telnelia.view.impl.settings.ChangeEtherOrArriveTimeMenuActivity;

public final class ChangeArriveTimeItemClickListener
        implements AdapterView.OnItemClickListener {
    private final ChangeEtherOrArriveTimeMenuActivity activity;

    public ChangeArriveTimeItemClickListener(
            ChangeEtherOrArriveTimeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        // This startActivity takes a Class, so it is an overload on the activity type and not the
        // Android form that takes an Intent.
        activity.startActivity(ArriveTimeMenuActivity.class);
    }
}
