/*
 * Click listener that starts a passenger call through the bound order view fragment; the clicked
 * view itself is ignored by this handler.
 */
package app.ui.fragments.handlers;

import android.view.View;

import com.telnelia.ui.fragments.ViewOrderFragment;

public final class PassengerCallClickListener implements View.OnClickListener {
    public final ViewOrderFragment fragment;

    public PassengerCallClickListener(ViewOrderFragment viewOrderFragment) {
        this.fragment = viewOrderFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.callPassenger();
    }
}
