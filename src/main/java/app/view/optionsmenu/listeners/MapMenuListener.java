/*
 * Menu child handler that first records a map action with EventReporter and then opens the map
 * screen through Navigator.
 */
package app.view.optionsmenu.listeners;

import android.content.Context;

import com.telnelia.util.EventReporter;
import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.Navigator;

public final class MapMenuListener
        implements AbstractMenu.ChildListener {

    private final Context context;

    public MapMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick() {
        // The report is sent before navigation and tags the action as the side-menu GPS button,
        // with an empty second argument.
        EventReporter.reportMapAction(
                "side_menu_gps_button", "");
        Navigator.toMap(context);
    }
}
