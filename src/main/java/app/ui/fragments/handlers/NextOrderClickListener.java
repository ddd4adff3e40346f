/*
 * Click listener that moves the bound order view to the next order by delegating to the fragment;
 * the clicked view is ignored.
 */
package app.ui.fragments.handlers;

import android.view.View;

import com.telnelia.ui.fragments.ViewOrderFragment;

public final class NextOrderClickListener implements View.OnClickListener {
    public final ViewOrderFragment fragment;

    public NextOrderClickListener(ViewOrderFragment viewOrderFragment) {
        this.fragment = viewOrderFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onNextOrderClick();
    }
}
