/*
 * Dialog button handler that closes the download dialog screen by finishing its activity, whatever
 * button index it receives.
 */
package app.cache.download;

import android.content.DialogInterface;

import com.telnelia.google_map.offline.cache_download.implementations.ServiceDialogForMapDownload;

public final class FinishDialogClick implements DialogInterface.OnClickListener {
  public final ServiceDialogForMapDownload activity;

  public FinishDialogClick(ServiceDialogForMapDownload activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    activity.finish();
  }
}
