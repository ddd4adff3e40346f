/*
 * Dialog button handler that sends an in-process broadcast asking for a map download; it starts
 * nothing itself.
 */
package app.cache.download;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnelia.google_map.offline.cache_download.implementations.ServiceDialogForMapDownload;

public final class BroadcastDownloadClick implements DialogInterface.OnClickListener {
  public final ServiceDialogForMapDownload activity;

  public BroadcastDownloadClick(ServiceDialogForMapDownload activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    Intent intent = new Intent("com.telnelia.MapShoudBeDownloaded");
    // LocalBroadcastManager delivers this only to receivers registered with it in this app's
    // process; the activity serves only as the context.
    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
  }
}
