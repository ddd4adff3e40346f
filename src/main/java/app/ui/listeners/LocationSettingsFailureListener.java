/*
 * Handles the result of a location-settings check. A success does nothing. A failure that needs
 * the user to act launches the system resolution dialog from the main home screen. The outcome
 * comes back to that activity with request code 100.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;

import com.telnelia.view.impl.MainHomeActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Starts the resolution of the location settings when the check fails with a resolvable status.
 */

public final class LocationSettingsFailureListener implements OnCompleteListener<LocationSettingsResponse> {

    public final MainHomeActivity activity;

    public LocationSettingsFailureListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        ComponentActivity componentActivity = this.activity;
        Objects.requireNonNull(componentActivity);
        try {
            // getResult rethrows the task's ApiException on failure; on success the response
            // itself is not needed.
            task.getResult(ApiException.class);
        } catch (ApiException e) {
            // Only RESOLUTION_REQUIRED can be resolved by the user; every other failure code is
            // dropped without action.
            if (e.getStatusCode() != CommonStatusCodes.RESOLUTION_REQUIRED) {
                return;
            }
            // If the exception is not resolvable or the intent cannot be sent, the error is
            // swallowed and the settings stay as they were.
            try {
                Status status = ((ResolvableApiException) e).getStatus();
                if (status.hasResolution()) {
                    PendingIntent pendingIntent = status.getResolution();
                    Objects.requireNonNull(pendingIntent, "null reference");
                    // Android delivers the dialog's outcome to the activity's onActivityResult
                    // with request code 100.
                    componentActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 100, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException | ClassCastException ignored) {
            }
        }
    }

}
