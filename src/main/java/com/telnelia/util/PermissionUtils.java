/*
 * Helpers that check runtime permission state and show the app's permission dialogs. The check
 * methods fail only on a denied entry, so an empty array passes. The dialog methods put a message
 * id, an optional title id and a PermissionDialogIds value into arguments, then show a yes/no or
 * info dialog under the given tag.
 */
package com.telnelia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;

public class PermissionUtils {
  public enum PermissionDialogIds {
    CALL_PERMISSION_INFO, PERMISSIONS_REQUIRED, SYSTEM_ALERT_WINDOW_PERMISSIONS_REQUIRED, NET_SETTINGS,
    BACKGROUND_LOCATION_MESSAGE, ALL_LOCATION_PERMISSION
  }

  /**
   * Below Android Q this returns true without checking anything; from Q on it returns false at the
   * first denied permission in the array.
   */
  public static boolean checkBackgroundLocationGranted(Context context, String[] permissions) {
    boolean backgroundLocationGranted = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      for (String permission : permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            backgroundLocationGranted = false;
            break;
          }
        }
      }
    }
    return backgroundLocationGranted;
  }

  /**
   * True if any one permission needs a rationale, not all of them.
   */
  public static boolean shouldShowRequestPermissionsRationale(Activity activity, String[] permissions) {
    for (String p : permissions) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
        return true;
      }
    }
    return false;
  }

  /**
   * An empty grantResults array gives true, because only an explicit PERMISSION_DENIED entry fails
   * the check.
   */
  public static boolean areAllPermissionsGranted(int[] grantResults) {
    for (int res : grantResults) {
      if (res == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }
    return true;
  }

  public static boolean areAllPermissionsGranted(Context context, String[] permissionsToCheck) {
    for (String perm : permissionsToCheck) {
      if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }
    return true;
  }

  /**
   * A null resolveActivity result means no installed activity can handle the intent.
   */
  public static boolean canDial(Intent intent, Context context) {
    return intent.resolveActivity(context.getPackageManager()) != null;
  }

  public static void showNeedPermissionDialog(FragmentManager fragmentManager, int msgId, String dialogTag, PermissionDialogIds dialogId) {
    Bundle b = new Bundle();
    b.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, msgId);
    // The enum goes in as a Serializable, so the dialog carries which prompt it belongs to.
    b.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
    YesNoDialogFragment f = new YesNoDialogFragment();
    f.setArguments(b);
    f.show(fragmentManager, dialogTag);
  }

  public static void showInfoDialog(FragmentManager fragmentManager, int msgId, String dialogTag, PermissionDialogIds dialogId) {
    Bundle b = new Bundle();
    b.putInt(InfoDialogFragment.KEY_MESSAGE_ID, msgId);
    b.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
    InfoDialogFragment f = new InfoDialogFragment();
    f.setArguments(b);
    f.show(fragmentManager, dialogTag);
  }

  /**
   * Same as the shorter overload but also passes a title resource id.
   */
  public static void showInfoDialog(FragmentManager fragmentManager, int titleId, int msgId, String dialogTag, PermissionDialogIds dialogId) {
    Bundle b = new Bundle();
    b.putInt(InfoDialogFragment.KEY_TITLE_ID, titleId);
    b.putInt(InfoDialogFragment.KEY_MESSAGE_ID, msgId);
    b.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
    InfoDialogFragment f = new InfoDialogFragment();
    f.setArguments(b);
    f.show(fragmentManager, dialogTag);
  }
}
