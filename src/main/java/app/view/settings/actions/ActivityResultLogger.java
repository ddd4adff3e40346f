/*
 * Stateless activity-result callback, shared through one instance, that receives a launcher's
 * result and discards it.
 */
package app.view.settings.actions;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultLogger
        implements ActivityResultCallback {

    public static final ActivityResultLogger
            instance = new ActivityResultLogger();

    @Override
    public void onActivityResult(Object result) {
        // The result is not used.
    }
}
