/*
 * Options-menu search entry: records the action with the event reporter, then calls the activity's
 * onSearchRequested to begin a search.
 */
package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.util.EventReporter;
import com.telnelia.view.optionsmenu.AbstractMenu;

public final class SearchMenuClick implements AbstractMenu.ChildListener {
  public final MapActivity activity;

  public SearchMenuClick(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick() {
    EventReporter.reportMapAction("search", "");
    activity.onSearchRequested();
  }
}
