package app.location.listeners;

import android.location.Location;

import com.telnelia.quanetro.service.accessors.LocationProcessor$1;

/**
 * Holds one location fix so onLocationChanged on this$0 runs later, on whichever thread executes
 * this runnable.
 */
public final class LocationChangedRunnable implements Runnable {
    public final LocationProcessor$1 listener;
    public final Location location;

    @Override
    public final void run() {
        this.listener.this$0.onLocationChanged(this.location);
    }

    public LocationChangedRunnable(LocationProcessor$1 locationProcessor, Location location) {
        this.listener = locationProcessor;
        this.location = location;
    }
}
