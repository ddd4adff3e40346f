/*
 * Shows the error-message dialog with an OK button on the list screen; as a Runnable it can be
 * handed to runOnUiThread or a handler from a background thread.
 */
package app.cache.download;

import com.telnelia.R;
import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;
import com.telnelia.view.impl.dialogs.DialogHelper;

public final class DownloadErrorRunnable implements Runnable {
  public final MapCacheListActivity activity;

  public DownloadErrorRunnable(MapCacheListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    DialogHelper.buildDialogWithOkButton(activity, activity.getString(R.string.error_message));
  }
}
