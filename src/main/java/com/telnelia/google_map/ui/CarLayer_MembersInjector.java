package com.telnelia.google_map.ui;

import com.telnelia.util.EventReporter;

import d.b_2;

import h.a.a_2;

/**
 * Sets eventReporter on a CarLayer by writing the field directly, so that field must remain
 * accessible from this class.
 */
public final class CarLayer_MembersInjector implements b_2<CarLayer> {
    public final a_2<EventReporter> eventReporterProvider;

    public CarLayer_MembersInjector(a_2<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static b_2<CarLayer> create(a_2<EventReporter> eventReporterProvider) {
        return new CarLayer_MembersInjector(eventReporterProvider);
    }

    /**
     * No null check here, unlike injectMembers; a null layer throws on the assignment.
     */
    public static void injectEventReporter(CarLayer carLayer, a_2<EventReporter> eventReporterProvider) {
        carLayer.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(CarLayer carLayer) {
        if (carLayer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() per injected layer; reuse across layers depends on the provider.
        carLayer.eventReporter = this.eventReporterProvider.get();
    }
}
