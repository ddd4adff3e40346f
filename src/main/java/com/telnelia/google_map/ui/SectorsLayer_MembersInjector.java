/*
 * Assigns a SectorsLayer its eventReporter from a stored provider. injectMembers is the checked
 * path: it rejects a null layer and then takes one value from the provider. The static
 * injectEventReporter writes the field directly from whatever provider the caller supplies.
 */
package com.telnelia.google_map.ui;

import com.telnelia.util.EventReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectorsLayer_MembersInjector implements MembersInjector<SectorsLayer> {
    public final Provider<EventReporter> eventReporterProvider;

    public SectorsLayer_MembersInjector(Provider<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static MembersInjector<SectorsLayer> create(Provider<EventReporter> eventReporterProvider) {
        return new SectorsLayer_MembersInjector(eventReporterProvider);
    }

    /**
     * A null layer here throws only at the assignment, after get() has already run.
     */
    public static void injectEventReporter(SectorsLayer sectorsLayer, Provider<EventReporter> eventReporterProvider) {
        sectorsLayer.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(SectorsLayer sectorsLayer) {
        // Rejecting null first means the provider is not consulted for a target that cannot
        // receive the value.
        if (sectorsLayer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        sectorsLayer.eventReporter = this.eventReporterProvider.get();
    }
}
