package app.cache.download;

import android.app.ListActivity;

import com.telnelia.R;
import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity$1;
import com.telnelia.view.impl.dialogs.DialogHelper;

public final class DownloadErrorRunnable implements Runnable {
  public final MapCacheListActivity$1 outer;

  public DownloadErrorRunnable(MapCacheListActivity$1 outer) {
    this.outer = outer;
  }

  @Override
  public final void run() {
    ListActivity activity = outer.this$0;
    DialogHelper.buildDialogWithOkButton(activity, activity.getString(R.string.error_message));
  }
}
