/*
 * Dependency-injection provider that builds a LocationProcessor from a DatabaseGpsPointProcessor
 * provider.
 */
package com.telnelia.quanetro.service.accessors;

import javax.inject.Provider;

public final class LocationProcessor_Factory implements Provider<LocationProcessor> {
    private final Provider<DatabaseGpsPointProcessor> gpsPointProcessorProvider;

    public LocationProcessor_Factory(Provider<DatabaseGpsPointProcessor> gpsPointProcessorProvider) {

        this.gpsPointProcessorProvider = gpsPointProcessorProvider;
    }

    @Override
    public LocationProcessor get() {
        // Each call constructs a new LocationProcessor and asks the provider for its processor
        // again, so this factory shares no instances.
        return new LocationProcessor(gpsPointProcessorProvider.get());
    }

    public static LocationProcessor_Factory create(Provider<DatabaseGpsPointProcessor> gpsPointProcessorProvider) {
        return new LocationProcessor_Factory(gpsPointProcessorProvider);
    }

    /**
     * Builds directly from a given processor, with no provider involved.
     */
    public static LocationProcessor newInstance(DatabaseGpsPointProcessor gpsPointProcessor) {
        return new LocationProcessor(gpsPointProcessor);
    }
}
