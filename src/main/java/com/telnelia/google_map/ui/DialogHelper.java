/*
 * Builds two AlertDialogs coloured to match the app's theme settings. The first is a message
 * dialog that cannot be cancelled, and its OK button closes the calling activity. The second is an
 * info dialog with a checkbox that stores a flag in private shared preferences, and that flag
 * stops the dialog from showing on later calls.
 */
package com.telnelia.google_map.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.ViewHelper;

class DialogHelper {
    private static final String GOOGLE_DIALOG_SP_KEY = "pref_google_dialog";
    private static final String DIALOG_PREF = "dialog_pref";

    static void buildDialogWithOkButtonActivityFinish(final Activity activity, String message) {
        final String okString = activity.getString(R.string.ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView tv = new TextView(activity);
        ViewHelper.mountTextView(tv);
        tv.setBackgroundColor(Settings.getBackgroundColor());
        tv.setPadding(10, 0, 0, 0);
        tv.setText(message);
        // Back and outside taps cannot close the dialog, so OK is the only way out, and it always
        // finishes the activity after closing the dialog.
        builder.setView(tv).setCancelable(false).setPositiveButton(okString, (dialog, id) -> {
            dialog.cancel();
            activity.finish();
        });
        // On a light theme the builder is told to force the inverse background; dark themes keep
        // the default.
        if (!Settings.isThemeDark()) {
            builder.setInverseBackgroundForced(true);
        }
        builder.show();
    }

    static void buildGoogleNotificationInfoDialog(Context context) {
        // The dialog is built only while the stored flag is false or absent, so it shows on every
        // call until the user ticks the checkbox.
        if (!context.getSharedPreferences(DIALOG_PREF, Context.MODE_PRIVATE).getBoolean(GOOGLE_DIALOG_SP_KEY, false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.notification_dialog_google_map, null);
            TextView title = (TextView) v.findViewById(R.id.tvTitle);
            title.setBackgroundColor(Settings.getBackgroundColor());
            ViewHelper.mountTextView(title);
            CheckBox checkbox = (CheckBox) v.findViewById(R.id.skip);
            checkbox.setBackgroundColor(Settings.getBackgroundColor());
            ViewHelper.mountViewSettingsColorBlackOrWhite(checkbox);
            v.setBackgroundColor(Settings.getBackgroundColor());
            // Each tick or untick writes the flag at once through apply, so unticking again before
            // pressing OK brings the dialog back next time.
            checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> context.getSharedPreferences(DIALOG_PREF, Context.MODE_PRIVATE).edit()
                    .putBoolean(GOOGLE_DIALOG_SP_KEY, isChecked).apply());
            builder.setView(v);
            builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            if (!Settings.isThemeDark()) {
                builder.setInverseBackgroundForced(true);
            }
            builder.create().show();
        }
    }
}
