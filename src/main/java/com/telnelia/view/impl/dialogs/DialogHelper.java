/*
 * Builds and immediately shows modal alert dialogs whose body is a TextView styled by ViewHelper
 * and painted with the app's background color. The dialog can only be closed with its OK button.
 * buildDialogWithOkButton wraps the text in a ScrollView and only closes the dialog, while
 * buildDialogWithOkButtonActivityFinish sets the text view directly and also finishes the calling
 * activity. Both force an inverse background when the theme is light.
 */
package com.telnelia.view.impl.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.ViewHelper;

public class DialogHelper {

    public static void buildDialogWithOkButton(Context context, String text) {
        String okLabel = context.getString(R.string.ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView tvMessage = new TextView(context);
        ViewHelper.mountTextView(tvMessage);
        tvMessage.setBackgroundColor(Settings.getBackgroundColor(context));
        tvMessage.setPadding(10, 0, 0, 0);
        tvMessage.setText(text);

        ScrollView svMessage = new ScrollView(context);
        svMessage.addView(tvMessage);

        // With setCancelable(false), Back and outside touches do not dismiss the dialog, so the OK
        // button is the only way out.
        builder.setView(svMessage).setCancelable(false);
        builder.setPositiveButton(okLabel, (dialog, which) -> dialog.cancel());
        if (!Settings.isThemeDark())
            builder.setInverseBackgroundForced(true);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void buildDialogWithOkButtonActivityFinish(final Activity activity, String text) {
        String okLabel = activity.getString(R.string.ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView tvMessage = new TextView(activity);
        ViewHelper.mountTextView(tvMessage);
        tvMessage.setBackgroundColor(Settings.getBackgroundColor(activity));
        tvMessage.setPadding(10, 0, 0, 0);
        tvMessage.setText(text);

        // The text view is set as the dialog view directly, without the scroll wrapper that
        // buildDialogWithOkButton uses.
        builder.setView(tvMessage).setCancelable(false);
        builder.setPositiveButton(okLabel, (dialog, which) -> {
            dialog.cancel();
            // The activity is finished only after the dialog is cancelled, so the user has to
            // acknowledge the message before the screen closes.
            activity.finish();
        });
        if (!Settings.isThemeDark())
            builder.setInverseBackgroundForced(true);
        AlertDialog alert = builder.create();
        alert.show();
    }
}
