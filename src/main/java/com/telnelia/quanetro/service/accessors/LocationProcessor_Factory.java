package com.telnelia.quanetro.service.accessors;

import g.a.a_2;

/**
 * Each get call constructs a new LocationProcessor with whatever the dependency provider returns.
 */
public final class LocationProcessor_Factory implements a_2<LocationProcessor> {
    private final a_2<DatabaseGpsPointProcessor> gpsPointProcessorProvider;

    public LocationProcessor_Factory(a_2<DatabaseGpsPointProcessor> gpsPointProcessorProvider) {

        this.gpsPointProcessorProvider = gpsPointProcessorProvider;
    }

    @Override
    public LocationProcessor get() {
        return new LocationProcessor(gpsPointProcessorProvider.get());
    }

    public static LocationProcessor_Factory create(a_2<DatabaseGpsPointProcessor> gpsPointProcessorProvider) {
        return new LocationProcessor_Factory(gpsPointProcessorProvider);
    }

    /**
     * Builds directly from an existing dependency, without going through a provider.
     */
    public static LocationProcessor newInstance(DatabaseGpsPointProcessor gpsPointProcessor) {
        return new LocationProcessor(gpsPointProcessor);
    }
}
