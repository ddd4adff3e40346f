/*
 * Dagger injector for QuanetroCounterPresenter: it holds one Provider for each of the six injected
 * fields, and injectMembers takes a value from each Provider and stores it in the matching public
 * field.
 */
package com.telnelia.quanetro.service.presenters;

import com.telnelia.quanetro.model.tariffs.TariffCounterManager;
import com.telnelia.quanetro.model.tariffs.TariffManager;
import com.telnelia.quanetro.service.accessors.DatabaseGpsPointProcessor;
import com.telnelia.quanetro.service.accessors.LocationProcessor;
import com.telnelia.util.interfaces.ITimeSource;

import dagger.MembersInjector;

import java.util.Timer;

import javax.inject.Provider;

public final class QuanetroCounterPresenter_MembersInjector implements MembersInjector<QuanetroCounterPresenter> {
  /**
   * Each Provider is queried on every injectMembers call, so it decides whether instances are
   * shared or created fresh.
   */
  private final Provider<TariffCounterManager> counterManagerProvider;

  private final Provider<LocationProcessor> locationProcessorProvider;

  private final Provider<DatabaseGpsPointProcessor> gpsPointProcessorProvider;

  private final Provider<TariffManager> tariffManagerProvider;

  private final Provider<Timer> generalTimerProvider;

  private final Provider<ITimeSource> timeSourceProvider;

  /**
   * The parameter order, which create mirrors, must match the order the component passes the
   * providers in.
   */
  public QuanetroCounterPresenter_MembersInjector(Provider<TariffCounterManager> counterManagerProvider, Provider<LocationProcessor> locationProcessorProvider, Provider<DatabaseGpsPointProcessor> gpsPointProcessorProvider, Provider<TariffManager> tariffManagerProvider, Provider<Timer> generalTimerProvider, Provider<ITimeSource> timeSourceProvider) {
    this.counterManagerProvider = counterManagerProvider;
    this.locationProcessorProvider = locationProcessorProvider;
    this.gpsPointProcessorProvider = gpsPointProcessorProvider;
    this.tariffManagerProvider = tariffManagerProvider;
    this.generalTimerProvider = generalTimerProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  /**
   * Static factory used by the component; it only forwards to the constructor.
   */
  public static MembersInjector<QuanetroCounterPresenter> create(Provider<TariffCounterManager> counterManagerProvider, Provider<LocationProcessor> locationProcessorProvider, Provider<DatabaseGpsPointProcessor> gpsPointProcessorProvider, Provider<TariffManager> tariffManagerProvider, Provider<Timer> generalTimerProvider, Provider<ITimeSource> timeSourceProvider) {  
      return new QuanetroCounterPresenter_MembersInjector(counterManagerProvider, locationProcessorProvider, gpsPointProcessorProvider, tariffManagerProvider, generalTimerProvider, timeSourceProvider);
  }

  /**
   * Must run before onCreate or any action reaches the presenter, since every method there uses
   * these fields; the six fields are set in a fixed order, one get() each.
   */
  @Override
  public void injectMembers(QuanetroCounterPresenter instance) {  
    injectCounterManager(instance, counterManagerProvider.get());
    injectLocationProcessor(instance, locationProcessorProvider.get());
    injectGpsPointProcessor(instance, gpsPointProcessorProvider.get());
    injectTariffManager(instance, tariffManagerProvider.get());
    injectGeneralTimer(instance, generalTimerProvider.get());
    injectTimeSource(instance, timeSourceProvider.get());
  }

  /**
   * The static setters let a single field be assigned without a full injectMembers call; each one
   * just overwrites the public field.
   */
  public static void injectCounterManager(QuanetroCounterPresenter instance, TariffCounterManager counterManager) {
    instance.counterManager = counterManager;
  }

  public static void injectLocationProcessor(QuanetroCounterPresenter instance, LocationProcessor locationProcessor) {
    instance.locationProcessor = locationProcessor;
  }

  public static void injectGpsPointProcessor(QuanetroCounterPresenter instance, DatabaseGpsPointProcessor gpsPointProcessor) {
    instance.gpsPointProcessor = gpsPointProcessor;
  }

  public static void injectTariffManager(QuanetroCounterPresenter instance, TariffManager tariffManager) {
    instance.tariffManager = tariffManager;
  }

  public static void injectGeneralTimer(QuanetroCounterPresenter instance, Timer generalTimer) {
    instance.generalTimer = generalTimer;
  }

  public static void injectTimeSource(QuanetroCounterPresenter instance, ITimeSource timeSource) {
    instance.timeSource = timeSource;
  }
}
