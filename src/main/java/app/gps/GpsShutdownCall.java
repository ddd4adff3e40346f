/*
 * Calls startTracking on the held communicator and returns true. A caller such as an executor gets
 * true only if that call did not throw.
 */
package app.gps;

import com.telnelia.gps.GPSCommunicator;

import java.util.concurrent.Callable;

public final class GpsShutdownCall implements Callable<Boolean> {
    /**
     * Fixed at construction, so every call acts on the same communicator.
     */
    public final GPSCommunicator communicator;

    public GpsShutdownCall(GPSCommunicator communicator) {
        this.communicator = communicator;
    }

    @Override
    public Boolean call() {
        communicator.startTracking();
        return true;
    }
}
