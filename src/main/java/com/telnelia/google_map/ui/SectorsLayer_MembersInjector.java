package com.telnelia.google_map.ui;

import com.telnelia.util.EventReporter;

import d.b_2;

import h.a.a_2;

/**
 * Writes eventReporter into a SectorsLayer. Because the field is assigned directly, it cannot
 * become private without breaking this class.
 */
public final class SectorsLayer_MembersInjector implements b_2<SectorsLayer> {
    public final a_2<EventReporter> eventReporterProvider;

    public SectorsLayer_MembersInjector(a_2<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static b_2<SectorsLayer> create(a_2<EventReporter> eventReporterProvider) {
        return new SectorsLayer_MembersInjector(eventReporterProvider);
    }

    /**
     * Skips the explicit null check, so a null layer surfaces as a bare NullPointerException.
     */
    public static void injectEventReporter(SectorsLayer sectorsLayer, a_2<EventReporter> eventReporterProvider) {
        sectorsLayer.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(SectorsLayer sectorsLayer) {
        // Fails early with a descriptive message rather than on the field access.
        if (sectorsLayer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        sectorsLayer.eventReporter = this.eventReporterProvider.get();
    }
}
