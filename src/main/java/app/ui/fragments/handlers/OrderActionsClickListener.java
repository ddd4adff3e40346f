/*
 * Click listener that opens the order actions by delegating to the bound order view fragment; the
 * clicked view itself is ignored.
 */
package app.ui.fragments.handlers;

import android.view.View;

import com.telnelia.ui.fragments.ViewOrderFragment;

public final class OrderActionsClickListener implements View.OnClickListener {
    public final ViewOrderFragment fragment;

    public OrderActionsClickListener(ViewOrderFragment viewOrderFragment) {
        this.fragment = viewOrderFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClickOrderActions();
    }
}
