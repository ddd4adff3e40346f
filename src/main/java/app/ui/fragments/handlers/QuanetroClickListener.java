package app.ui.fragments.handlers;

import android.view.View;

import com.telnelia.ui.fragments.ViewOrderFragment;

/**
 * Forwards clicks to the bound fragment's quanetro handler; the view is ignored.
 */
public final class QuanetroClickListener implements View.OnClickListener {
    public final ViewOrderFragment fragment;

    public QuanetroClickListener(ViewOrderFragment viewOrderFragment) {
        this.fragment = viewOrderFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClickQuanetro();
    }
}
