/*
 * Click handler that only finishes the held TextMessageActivity; unlike MessageActionClickListener
 * it marks nothing delivered and opens no other screen.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TextMessageActivity;

public final class CloseTextMessageClickListener implements View.OnClickListener {

    public final TextMessageActivity activity;

    public CloseTextMessageClickListener(TextMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
