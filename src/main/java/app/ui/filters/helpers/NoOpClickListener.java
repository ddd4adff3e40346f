/*
 * Click listener that ignores every click; one shared instance serves any view that needs a
 * listener but no action.
 */
package app.ui.filters.helpers;

import android.view.View;

import com.telnelia.ui.adapters.EFAdapter;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View view) {
        if (EFAdapter.ZERO_VALUE >= 0) {
        }
    }
}
