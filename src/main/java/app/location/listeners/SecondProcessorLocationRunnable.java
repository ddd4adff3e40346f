package app.location.listeners;

import android.location.Location;

import com.telnelia.quanetro.service.accessors.LocationProcessor$2;

/**
 * Same as the LocationProcessor$1 variant, but forwards the fix through the LocationProcessor$2
 * listener's this$0.
 */
public final class SecondProcessorLocationRunnable implements Runnable {
    public final LocationProcessor$2 listener;
    public final Location location;

    @Override
    public final void run() {
        this.listener.this$0.onLocationChanged(this.location);
    }

    public SecondProcessorLocationRunnable(LocationProcessor$2 locationProcessor, Location location) {
        this.listener = locationProcessor;
        this.location = location;
    }
}
