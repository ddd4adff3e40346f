/*
 * Opens the group toggle screen for the tapped list row, passing that row's group id as the "data"
 * extra.
 */
package app.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnelia.ui.activities.EFActivity;
import com.telnelia.ui.activities.EFToggleActivity;

public final class GroupToggleItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public final EFActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, EFToggleActivity.class);
        // The clicked position indexes the activity's items directly, so that list must match the
        // adapter's rows in order and count.
        intent.putExtra("data", activity.items.get(i).getGroupId());
        activity.startActivity(intent);
    }

    public GroupToggleItemClickListener(EFActivity efactivity)
    {
        activity = efactivity;
    }
}
