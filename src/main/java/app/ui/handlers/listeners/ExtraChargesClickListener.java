package app.ui.handlers.listeners;

import android.view.View;

import com.telnelia.R;

/**
 * Expands or collapses the list of extra-charge names inside the clicked block.
 */
public final class ExtraChargesClickListener implements View.OnClickListener {
    public final View container;

    public ExtraChargesClickListener(View container) {
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        View fullList = container.findViewById(R.id.llFullNameExtraChargesContainer);
        fullList.setVisibility(fullList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
