/*
 * Dialog button handler that starts the cache-download service for one entry of the list screen's
 * items, passing that entry's city, URL and type as intent extras.
 */
package app.cache.download;

import android.content.DialogInterface;
import android.content.Intent;

import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;
import com.telnelia.google_map.offline.cache_download.service.DownloadCacheIntentService;

public final class CacheDownloadClick implements DialogInterface.OnClickListener {
  public final MapCacheListActivity activity;
  public final int position;

  public CacheDownloadClick(MapCacheListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    // Stored in a static field before the service starts; position must be a valid index into
    // activity.items, or the get calls throw.
    MapCacheListActivity.lastDownloadedCityPosition = position;
    Intent intent = new Intent(activity, DownloadCacheIntentService.class);
    intent.putExtra("city", activity.items.get(position).getCity());
    // The URL travels as a string, so getUrl must not return null here.
    intent.putExtra("url", activity.items.get(position).getUrl().toString());
    intent.putExtra("type", activity.items.get(position).getType());
    activity.startService(intent);
  }
}
