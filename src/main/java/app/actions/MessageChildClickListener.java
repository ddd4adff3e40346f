/*
 * Handles taps on message rows in an expandable list: it looks up the message at the tapped group
 * and child position and opens the message screen with that message's key as the "data" extra.
 */
package app.actions;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.telnelia.storage.model.Message;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.ui.activities.MessagesListActivity;

public final class MessageChildClickListener
    implements ExpandableListView.OnChildClickListener
{

    public final MessagesListActivity activity;

    @Override
    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, 
            long l)
    {
        // Group and child indexes address the activity's groups list directly, so it must mirror
        // the adapter's structure.
        Message message = (Message)activity.groups.get(i).getItems().get(j);
        if (message != null)
        {
            Intent intent = new Intent(activity, MessageActivity.class);
            intent.putExtra("data", message.getKey());
            activity.startActivity(intent);
        }
        // Returning true marks the click as handled even when the slot held null and nothing
        // opened.
        return true;
    }

    public MessageChildClickListener(MessagesListActivity messageslistactivity)
    {
        activity = messageslistactivity;
    }
}
