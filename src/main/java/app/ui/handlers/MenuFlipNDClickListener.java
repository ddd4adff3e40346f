/*
 * Calls flip on the AbstractBaseActivityND menu on every click; the clicked view passed in is
 * never consulted.
 */
package app.ui.handlers;

import android.view.View;

import com.telnelia.view.AbstractBaseActivityND;

public final class MenuFlipNDClickListener implements View.OnClickListener {
    public final AbstractBaseActivityND activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.menu.flip();
    }

    public MenuFlipNDClickListener(AbstractBaseActivityND abstractBaseActivityND) {
        this.activity = abstractBaseActivityND;
    }
}
