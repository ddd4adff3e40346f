/*
 * Handles a pick in the update menu by opening the update package address in a viewer app and then
 * shutting the application down.
 */
package app.view.settings.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.settings.UpdateMenuActivity;

public final class DownloadUpdateItemClickListener
        implements AdapterView.OnItemClickListener {

    private final UpdateMenuActivity activity;

    public DownloadUpdateItemClickListener(
            UpdateMenuActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The implicit VIEW intent is started before exit, so the download hand-off happens first.
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://downloads.example/android/MobileTaxiClientAndroid.apk")));
        // exitApp receives the activity together with the service intent held by the activity's
        // service connection.
        MTCAApplication.exitApp(activity, activity.getServiceConnection().getServiceIntent());
    }
}
