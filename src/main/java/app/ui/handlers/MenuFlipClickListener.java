/*
 * Click listener that flips the menu of the given AbstractBaseActivity on each click; which view
 * was clicked is ignored.
 */
package app.ui.handlers;

import android.view.View;

import com.telnelia.view.AbstractBaseActivity;

public final class MenuFlipClickListener implements View.OnClickListener {
    public final AbstractBaseActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.menu.flip();
    }

    public MenuFlipClickListener(AbstractBaseActivity abstractBaseActivity) {
        this.activity = abstractBaseActivity;
    }
}
