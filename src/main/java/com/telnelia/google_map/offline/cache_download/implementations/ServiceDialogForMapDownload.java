/*
 * Activity whose only content is a dialog telling the user the map already exists. The yes button
 * is handled by BroadcastDownloadClick and the no button by FinishDialogClick, and both are given
 * this activity.
 */
package com.telnelia.google_map.offline.cache_download.implementations;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import app.cache.download.BroadcastDownloadClick;
import app.cache.download.FinishDialogClick;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.ViewHelper;

public class ServiceDialogForMapDownload extends Activity {
    public static final String START_DOWNLOAD_ACTION = "com.telnelia.MapShoudBeDownloaded";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView yourTextView = new TextView(ServiceDialogForMapDownload.this);
        ViewHelper.mountTextView(yourTextView);
        yourTextView.setBackgroundColor(Settings.getBackgroundColor(this));
        yourTextView.setPadding(10, 0, 0, 0);
        yourTextView.setText(R.string.map_already_exist);
        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceDialogForMapDownload.this);
        builder.setView(yourTextView);
        // The back key and taps outside do not dismiss the dialog, so the user must choose one of
        // the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes,
                new BroadcastDownloadClick(ServiceDialogForMapDownload.this));
        builder.setNegativeButton(R.string.no, new FinishDialogClick(ServiceDialogForMapDownload.this));
        // The inverse dialog background is forced only in a light theme; the text view's own
        // background comes from the settings colour set above.
        if (!Settings.isThemeDark()) {
            builder.setInverseBackgroundForced(true);
        }
        builder.show();
    }
}
