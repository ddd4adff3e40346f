/*
 * Side-menu entry handler that, when its child item is clicked, opens the call dispatcher screen
 * through Navigator with the context given at construction.
 */
package app.view.optionsmenu.listeners;

import android.content.Context;

import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.Navigator;

public final class CallDispatcherMenuListener
        implements AbstractMenu.ChildListener {

    private final Context context;

    public CallDispatcherMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick() {
        Navigator.toCallDispatcher(context);
    }
}
