/*
 * Dialog button handler that raises the download service's static cancel flag; it neither stops
 * the service directly nor touches the dialog.
 */
package app.cache.download;

import android.content.DialogInterface;

import com.telnelia.google_map.offline.cache_download.service.DownloadCacheIntentService;

public final class CancelDownloadClick implements DialogInterface.OnClickListener {
  public static final CancelDownloadClick instance = new CancelDownloadClick();

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    DownloadCacheIntentService.setCanceled(true);
  }
}
