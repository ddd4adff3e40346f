/*
 * Sets the eventReporter field of a CarLayer from the provider held since construction.
 * injectMembers guards against a null layer before reading the provider. The static
 * injectEventReporter assigns straight from the provider passed to it.
 */
package com.telnelia.google_map.ui;

import com.telnelia.util.EventReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarLayer_MembersInjector implements MembersInjector<CarLayer> {
    public final Provider<EventReporter> eventReporterProvider;

    public CarLayer_MembersInjector(Provider<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static MembersInjector<CarLayer> create(Provider<EventReporter> eventReporterProvider) {
        return new CarLayer_MembersInjector(eventReporterProvider);
    }

    /**
     * No null check here; a null layer surfaces as a NullPointerException on the field write.
     */
    public static void injectEventReporter(CarLayer carLayer, Provider<EventReporter> eventReporterProvider) {
        carLayer.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(CarLayer carLayer) {
        // Throwing first keeps the provider from being asked for a reporter when there is nothing
        // to assign it to.
        if (carLayer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        carLayer.eventReporter = this.eventReporterProvider.get();
    }
}
