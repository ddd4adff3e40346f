/*
 * Options-menu settings entry: records the action with the event reporter, then opens the screen
 * of other map functions from the map activity.
 */
package app.map.ui;

import android.content.Intent;

import com.telnelia.google_map.menu.MapOtherFunctionsMenuActivity;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.util.EventReporter;
import com.telnelia.view.optionsmenu.AbstractMenu;

public final class SettingsMenuClick implements AbstractMenu.ChildListener {
  public final MapActivity activity;

  public SettingsMenuClick(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick() {
    EventReporter.reportMapAction("settings", "");
    activity.startActivity(new Intent(activity, MapOtherFunctionsMenuActivity.class));
  }
}
