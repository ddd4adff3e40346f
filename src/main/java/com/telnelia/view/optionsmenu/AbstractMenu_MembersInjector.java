/*
 * Writes the eventReporter field of an AbstractMenu from a provider kept since creation.
 * DaggerReportingComponent builds this injector around its caching provider, so every menu it
 * fills gets the same reporter. injectMembers checks for null before calling get(), and the static
 * injectEventReporter skips that check.
 */
package com.telnelia.view.optionsmenu;

import com.telnelia.util.EventReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractMenu_MembersInjector implements MembersInjector<AbstractMenu> {
    public final Provider<EventReporter> eventReporterProvider;

    public AbstractMenu_MembersInjector(Provider<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    public static MembersInjector<AbstractMenu> create(Provider<EventReporter> eventReporterProvider) {
        return new AbstractMenu_MembersInjector(eventReporterProvider);
    }

    /**
     * A null menu here throws a NullPointerException at the field write, after the provider has
     * been called.
     */
    public static void injectEventReporter(AbstractMenu abstractMenu, Provider<EventReporter> eventReporterProvider) {
        abstractMenu.eventReporter = eventReporterProvider.get();
    }

    @Override
    public void injectMembers(AbstractMenu abstractMenu) {
        // Checking null first avoids calling get(), which on the first call would build the
        // reporter.
        if (abstractMenu == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        abstractMenu.eventReporter = this.eventReporterProvider.get();
    }
}
