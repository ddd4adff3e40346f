package com.telnelia.google_map.menu.list_menu;

import com.telnelia.util.EventReporter;

import d.b_2;

import h.a.a_2;

/**
 * Sets eventReporter on a MapDirectionMenuActivity. The field is written directly, so it must stay
 * visible to this class.
 */
public final class MapDirectionMenuActivity_MembersInjector implements b_2<MapDirectionMenuActivity> {
    public final a_2<EventReporter> eventReporterProvider;

    public MapDirectionMenuActivity_MembersInjector(a_2<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static b_2<MapDirectionMenuActivity> create(a_2<EventReporter> eventReporterProvider) {
        return new MapDirectionMenuActivity_MembersInjector(eventReporterProvider);
    }

    /**
     * Static variant without the null check: a null activity fails with a plain
     * NullPointerException on the field write.
     */
    public static void injectEventReporter(MapDirectionMenuActivity mapDirectionMenuActivity, a_2<EventReporter> eventReporterProvider) {
        mapDirectionMenuActivity.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(MapDirectionMenuActivity mapDirectionMenuActivity) {
        if (mapDirectionMenuActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so whether activities share one reporter depends on
        // the provider.
        mapDirectionMenuActivity.eventReporter = this.eventReporterProvider.get();
    }
}
