/*
 * Opens the orders list screen when clicked, starting a new activity from the bound messages
 * fragment with its host activity as the Intent context.
 */
package app.ui.fragments.handlers;

import android.content.Intent;
import android.view.View;

import com.telnelia.ui.activities.OrdersListActivity;
import com.telnelia.ui.fragments.MessagesFragment;

import java.util.Objects;

public final class OpenOrdersClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public OpenOrdersClickListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public void onClick(View view) {
        MessagesFragment messagesFragment = this.fragment;
        // A null fragment fails here with NullPointerException before any Intent is built.
        Objects.requireNonNull(messagesFragment);
        messagesFragment.startActivity(new Intent(messagesFragment.getActivity(), OrdersListActivity.class));
    }
}
