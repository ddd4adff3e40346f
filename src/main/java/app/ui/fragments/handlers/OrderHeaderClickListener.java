/*
 * Click listener that forwards header clicks to the bound order view fragment's header handler;
 * the clicked view itself is ignored.
 */
package app.ui.fragments.handlers;

import android.view.View;

import com.telnelia.ui.fragments.ViewOrderFragment;

public final class OrderHeaderClickListener implements View.OnClickListener {
    public final ViewOrderFragment fragment;

    public OrderHeaderClickListener(ViewOrderFragment viewOrderFragment) {
        this.fragment = viewOrderFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClickHeader();
    }
}
