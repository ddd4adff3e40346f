/*
 * Each call reports whether the network service's GPS communicator has its provider enabled. The
 * class holds no state, so one shared instance serves every caller.
 */
package app.ui.listeners;

import com.telnelia.network.impl.NetService;

import java.util.concurrent.Callable;

public final class GpsProviderEnabledCallable implements Callable<Boolean> {
    public static final GpsProviderEnabledCallable instance = new GpsProviderEnabledCallable();

    @Override
    public final Boolean call() {
        return Boolean.valueOf(NetService.getGpsCommunicator().isProviderEnabled());
    }
}
