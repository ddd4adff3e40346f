/*
 * Dialog button handler that replays the list screen's item-click handling for the item in
 * currentItem, read when the button is pressed rather than when the handler was built.
 */
package app.cache.download;

import android.content.DialogInterface;

import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;

public final class ListItemDialogClick implements DialogInterface.OnClickListener {
  public final MapCacheListActivity activity;

  public ListItemDialogClick(MapCacheListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    activity.onListItemClick(activity.currentItem);
  }
}
