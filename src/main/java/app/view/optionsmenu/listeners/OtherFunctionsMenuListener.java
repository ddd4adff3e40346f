/*
 * Menu child handler that opens the other-functions screen through Navigator with the context
 * supplied at construction.
 */
package app.view.optionsmenu.listeners;

import android.content.Context;

import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.Navigator;

public final class OtherFunctionsMenuListener
        implements AbstractMenu.ChildListener {

    private final Context context;

    public OtherFunctionsMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick() {
        Navigator.toOtherFunctions(context);
    }
}
