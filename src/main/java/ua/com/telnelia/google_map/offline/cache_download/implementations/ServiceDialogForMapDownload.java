/*
 * Shows a Yes/No prompt asking whether to download the map, building and showing it as soon as the
 * activity is created. The prompt cannot be cancelled, so the user must choose;
 * StartDownloadListener and SkipDownloadListener, each given this activity, handle the two
 * buttons.
 */
package ua.com.telnelia.google_map.offline.cache_download.implementations;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.data.model.DeviceInfo;
import com.telnelia.view.ViewStyler;

import ua.com.telnelia.google_map.MapStrings;

public class ServiceDialogForMapDownload extends Activity {

    private static final String TAG = ServiceDialogForMapDownload.class.getSimpleName();

    private static final String ACTION_MAP_SHOULD_BE_DOWNLOADED = "com.telnelia.MapShoudBeDownloaded";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView textView = new TextView(this);
        ViewStyler.applyStyle(textView);
        // Adds a 10-pixel left padding to the text view after ViewStyler has styled it.
        textView.setPadding(10,0,0,0);
        textView.setText(MapStrings.downloadMapPrompt);

        builder.setView(textView);


        builder.setCancelable(false);
        builder.setPositiveButton(MapStrings.yesButton, new StartDownloadListener(this));
        builder.setNegativeButton(MapStrings.noButton, new SkipDownloadListener(this));
        // Forces the inverse background only when DeviceInfo reports a light theme.
        builder.setInverseBackgroundForced(!ServiceLocator.get(DeviceInfo.class).isDarkTheme());
        builder.show();

    }



}
