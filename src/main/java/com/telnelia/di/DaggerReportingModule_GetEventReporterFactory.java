package com.telnelia.di;

import c.c.a.a.c.i.o;

import com.telnelia.util.EventReporter;

import d.c.b_2;

/**
 * Factory handed to the component. Each get() asks the module again rather than holding an
 * instance of its own.
 */
public final class DaggerReportingModule_GetEventReporterFactory implements b_2<EventReporter> {
    public final DaggerReportingModule module;

    public DaggerReportingModule_GetEventReporterFactory(DaggerReportingModule daggerReportingModule) {
        this.module = daggerReportingModule;
    }

    public static b_2<EventReporter> create(DaggerReportingModule daggerReportingModule) {
        return new DaggerReportingModule_GetEventReporterFactory(daggerReportingModule);
    }

    @Override
    public EventReporter get() {
        // This is never null here, since the module always constructs a new object.
        EventReporter eventReporter = module.getEventReporter();
        o.a_6(eventReporter, "Cannot return null from a non-@Nullable @Provides method");
        return eventReporter;
    }
}
