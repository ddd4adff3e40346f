/*
 * Wraps DaggerReportingModule.getEventReporter as a Dagger Factory, so a component can obtain
 * EventReporter objects through get() and wrap that factory in a caching provider.
 */
package com.telnelia.di;

import dagger.internal.Preconditions;

import com.telnelia.util.EventReporter;

import dagger.internal.Factory;

public final class DaggerReportingModule_GetEventReporterFactory implements Factory<EventReporter> {
    public final DaggerReportingModule module;

    public DaggerReportingModule_GetEventReporterFactory(DaggerReportingModule daggerReportingModule) {
        this.module = daggerReportingModule;
    }

    public static Factory<EventReporter> create(DaggerReportingModule daggerReportingModule) {
        return new DaggerReportingModule_GetEventReporterFactory(daggerReportingModule);
    }

    @Override
    public EventReporter get() {
        EventReporter eventReporter = module.getEventReporter();
        // A null from the module fails here with a NullPointerException, so it never reaches an
        // injected field.
        Preconditions.checkNotNull(eventReporter, "Cannot return null from a non-@Nullable @Provides method");
        return eventReporter;
    }
}
