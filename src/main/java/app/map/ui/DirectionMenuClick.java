/*
 * Options-menu directions entry: it records the action with the event reporter, then opens the
 * direction menu screen from the map activity.
 */
package app.map.ui;

import android.content.Intent;

import com.telnelia.google_map.menu.list_menu.MapDirectionMenuActivity;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.util.EventReporter;
import com.telnelia.view.optionsmenu.AbstractMenu;

public final class DirectionMenuClick implements AbstractMenu.ChildListener {
  public final MapActivity activity;

  public DirectionMenuClick(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick() {
    EventReporter.reportMapAction("direction", "");
    activity.startActivity(new Intent(activity, MapDirectionMenuActivity.class));
  }
}
