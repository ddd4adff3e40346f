package app.location.listeners;

import android.location.Location;

import com.telnelia.quanetro.service.accessors.LocationProcessor;

/**
 * Same as LocationChangedRunnable, for the network provider's listener: forwards the fix to the
 * processor.
 */
public final class SecondProcessorLocationRunnable implements Runnable {
    public final LocationProcessor listener;
    public final Location location;

    @Override
    public final void run() {
        this.listener.onLocationChanged(this.location);
    }

    public SecondProcessorLocationRunnable(LocationProcessor locationProcessor, Location location) {
        this.listener = locationProcessor;
        this.location = location;
    }
}
