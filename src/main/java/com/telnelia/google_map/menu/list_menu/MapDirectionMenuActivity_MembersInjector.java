/*
 * Fills the eventReporter field of a MapDirectionMenuActivity from a provider given at creation.
 * injectMembers checks for null first and then assigns the provider's value. The static
 * injectEventReporter makes the same assignment from any provider passed in, but skips the null
 * check.
 */
package com.telnelia.google_map.menu.list_menu;

import com.telnelia.util.EventReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDirectionMenuActivity_MembersInjector implements MembersInjector<MapDirectionMenuActivity> {
    public final Provider<EventReporter> eventReporterProvider;

    public MapDirectionMenuActivity_MembersInjector(Provider<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static MembersInjector<MapDirectionMenuActivity> create(Provider<EventReporter> eventReporterProvider) {
        return new MapDirectionMenuActivity_MembersInjector(eventReporterProvider);
    }

    /**
     * With a null activity, provider.get() still runs before the field write throws a
     * NullPointerException.
     */
    public static void injectEventReporter(MapDirectionMenuActivity mapDirectionMenuActivity, Provider<EventReporter> eventReporterProvider) {
        mapDirectionMenuActivity.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(MapDirectionMenuActivity mapDirectionMenuActivity) {
        // The check comes before get(), so a null target fails with a clear message and the
        // provider is never asked.
        if (mapDirectionMenuActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        mapDirectionMenuActivity.eventReporter = this.eventReporterProvider.get();
    }
}
