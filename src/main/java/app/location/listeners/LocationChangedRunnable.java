package app.location.listeners;

import android.location.Location;

import com.telnelia.quanetro.service.accessors.LocationProcessor;

/**
 * Holds one location fix so onLocationChanged on the processor runs later, on whichever thread executes
 * this runnable.
 */
public final class LocationChangedRunnable implements Runnable {
    public final LocationProcessor listener;
    public final Location location;

    @Override
    public final void run() {
        this.listener.onLocationChanged(this.location);
    }

    public LocationChangedRunnable(LocationProcessor locationProcessor, Location location) {
        this.listener = locationProcessor;
        this.location = location;
    }
}
