/*
 * Dialog button handler that cancels whichever dialog was clicked; one shared stateless instance
 * serves every dialog.
 */
package app.cache.download;

import android.content.DialogInterface;

public final class CancelDialogClick implements DialogInterface.OnClickListener {
  public static final CancelDialogClick instance = new CancelDialogClick();

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    dialogInterface.cancel();
  }
}
