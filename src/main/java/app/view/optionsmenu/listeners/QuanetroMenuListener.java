/*
 * Menu child handler that opens the Quanetro screen through Navigator with the context supplied at
 * construction.
 */
package app.view.optionsmenu.listeners;

import android.content.Context;

import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.Navigator;

public final class QuanetroMenuListener
        implements AbstractMenu.ChildListener {

    private final Context context;

    public QuanetroMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick() {
        Navigator.toQuanetro(context);
    }
}
