/*
 * Fills MapOtherFunctionsMenuActivity's eventReporter field from a Dagger Provider. injectMembers
 * rejects a null activity before assigning. The static injectEventReporter assigns directly, with
 * no such check. Each injection calls get() again, so whether activities share one EventReporter
 * depends on how the provider is bound.
 */
package com.telnelia.google_map.menu;

import com.telnelia.util.EventReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapOtherFunctionsMenuActivity_MembersInjector
    implements MembersInjector<MapOtherFunctionsMenuActivity> {
  private final Provider<EventReporter> eventReporterProvider;

  public MapOtherFunctionsMenuActivity_MembersInjector(
      Provider<EventReporter> eventReporterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and injectMembers later fails with a NullPointerException at get().
    assert eventReporterProvider != null;
    this.eventReporterProvider = eventReporterProvider;
  }

  public static MembersInjector<MapOtherFunctionsMenuActivity> create(
      Provider<EventReporter> eventReporterProvider) {
    return new MapOtherFunctionsMenuActivity_MembersInjector(eventReporterProvider);
  }

  @Override
  public void injectMembers(MapOtherFunctionsMenuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventReporter = eventReporterProvider.get();
  }

  public static void injectEventReporter(
      MapOtherFunctionsMenuActivity instance, Provider<EventReporter> eventReporterProvider) {
    instance.eventReporter = eventReporterProvider.get();
  }
}
