/*
 * Dialog button handler that cancels the dialog it is attached to, shared as a single stateless
 * instance.
 */
package app.cache.download;

import android.content.DialogInterface;

public final class DismissDialogClick implements DialogInterface.OnClickListener {
  public static final DismissDialogClick instance = new DismissDialogClick();

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    dialogInterface.cancel();
  }
}
