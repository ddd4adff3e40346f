package app.location.listeners;

import com.telnelia.quanetro.service.accessors.LocationProcessor;

/**
 * Holds the provider name so onProviderDisabled on the processor can run later, on whichever thread
 * executes this.
 */
public final class ProviderDisabledRunnable implements Runnable {
    public final LocationProcessor listener;
    public final String providerName;

    @Override
    public final void run() {
        this.listener.onProviderDisabled(this.providerName);
    }

    public ProviderDisabledRunnable(LocationProcessor locationProcessor, String str) {
        this.listener = locationProcessor;
        this.providerName = str;
    }
}
