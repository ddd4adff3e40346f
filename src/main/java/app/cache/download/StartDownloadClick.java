/*
 * Dialog button handler that asks the list screen to begin downloading the cache, whatever button
 * index it receives.
 */
package app.cache.download;

import android.content.DialogInterface;

import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;

public final class StartDownloadClick implements DialogInterface.OnClickListener {
  public final MapCacheListActivity activity;

  public StartDownloadClick(MapCacheListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    activity.startDownloadCache();
  }
}
