/*
 * Dispatches taps in the directions menu list by row index, reporting each choice to the event
 * reporter and then opening the screen for it.
 */
package app.menu.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnelia.google_map.menu.list_menu.MapDirectionMenuActivity;
import com.telnelia.google_map.menu.list_menu.MapOrderPointMenuActivity;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.ui.activities.OrderForMapChooseActivity;
import com.telnelia.util.EventReporter;

public final class DirectionMenuItemClick implements AdapterView.OnItemClickListener {

  public final MapDirectionMenuActivity activity;

  public DirectionMenuItemClick(MapDirectionMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    // Rows are fixed by position: 0 creates a direction, 1 picks an order, 2 lists order points, 3
    // clears the map; any other index does nothing.
    if (position == 0) {
      EventReporter.reportMapAction("direction", "Create");
      Intent intent = new Intent(activity, MapActivity.class);
      // This row marks the map intent by its action, while row 3 marks it with the mode extra.
      intent.setAction("DIRECTION");
      activity.startActivity(intent);
    } else if (position == 1) {
      EventReporter.reportMapAction("direction", "Order");
      activity.startActivity(new Intent(activity, OrderForMapChooseActivity.class));
    } else if (position == 2) {
      EventReporter.reportMapAction("direction", "Order Point");
      // Passes a Class rather than an Intent, so this relies on a startActivity overload of the
      // menu activity.
      activity.startActivity(MapOrderPointMenuActivity.class);
    } else if (position == 3) {
      EventReporter.reportMapAction("direction", "Clear");
      Intent intent = new Intent(activity, MapActivity.class);
      intent.putExtra("TAXI_MAP_MODE_INTENT_KEY", MapUtil.Mode.CLEAR);
      activity.startActivity(intent);
    }
  }
}
