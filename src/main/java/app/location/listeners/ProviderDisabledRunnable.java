package app.location.listeners;

import com.telnelia.quanetro.service.accessors.LocationProcessor$1;

/**
 * Holds the provider name so onProviderDisabled on this$0 can run later, on whichever thread
 * executes this.
 */
public final class ProviderDisabledRunnable implements Runnable {
    public final LocationProcessor$1 listener;
    public final String providerName;

    @Override
    public final void run() {
        this.listener.this$0.onProviderDisabled(this.providerName);
    }

    public ProviderDisabledRunnable(LocationProcessor$1 locationProcessor, String str) {
        this.listener = locationProcessor;
        this.providerName = str;
    }
}
