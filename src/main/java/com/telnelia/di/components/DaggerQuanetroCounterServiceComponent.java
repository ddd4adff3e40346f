/*
 * Fills a QuanetroCounterPresenter with its counting, location, GPS-point, tariff, timer and
 * time-source collaborators, all drawn from one DaggerMemoryManagerModule. Only the memory
 * communicator and the database GPS point processor are cached providers. The tariff manager,
 * timer and time source are requested from the module directly on every injection, and
 * TariffCounterManager and LocationProcessor are built new each time. The module is kept in a
 * field so those direct calls can still reach it after construction.
 */
package com.telnelia.di.components;

import com.telnelia.di.DaggerMemoryManagerModule;
import com.telnelia.di.DaggerMemoryManagerModule_GetDatabaseGpsPointProcessorFactory;
import com.telnelia.di.DaggerMemoryManagerModule_GetMemoryCommunicatorFactory;
import com.telnelia.di.DaggerMemoryManagerModule_GetTariffManagerFactory;
import com.telnelia.di.DaggerMemoryManagerModule_GetTimeSourceFactory;
import com.telnelia.di.DaggerMemoryManagerModule_GetTimerFactory;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.quanetro.model.tariffs.TariffCounterManager;
import com.telnelia.quanetro.model.tariffs.TariffCounterManager_Factory;
import com.telnelia.quanetro.service.accessors.DatabaseGpsPointProcessor;
import com.telnelia.quanetro.service.accessors.LocationProcessor;
import com.telnelia.quanetro.service.presenters.QuanetroCounterPresenter;
import com.telnelia.quanetro.service.presenters.QuanetroCounterPresenter_MembersInjector;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerQuanetroCounterServiceComponent implements QuanetroCounterServiceComponent {
  /**
   * Kept because several dependencies are requested from the module on each injection instead of
   * through cached providers.
   */
  private final DaggerMemoryManagerModule daggerMemoryManagerModule;

  private Provider<IGsonMemoryCommunicator> getMemoryCommunicatorProvider;

  private Provider<DatabaseGpsPointProcessor> getDatabaseGpsPointProcessorProvider;

  private DaggerQuanetroCounterServiceComponent(DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {
    this.daggerMemoryManagerModule = daggerMemoryManagerModuleParam;
    initialize(daggerMemoryManagerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static QuanetroCounterServiceComponent create() {
    return new Builder().build();
  }

  private LocationProcessor getLocationProcessor() {
    // New processor on each call, wrapping the one cached GPS point processor.
    return new LocationProcessor(getDatabaseGpsPointProcessorProvider.get());
  }

  private TariffCounterManager getTariffCounterManager() {
    // The tariff manager is requested from the module here and again for the presenter below;
    // whether both get the same object depends on what the module's method returns.
    return TariffCounterManager_Factory.newInstance(DaggerMemoryManagerModule_GetTariffManagerFactory.getTariffManager(daggerMemoryManagerModule), getMemoryCommunicatorProvider.get());
  }

  private void initialize(final DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {
    // These two providers do not depend on each other, so their order is free.
    this.getMemoryCommunicatorProvider = DoubleCheck.provider(DaggerMemoryManagerModule_GetMemoryCommunicatorFactory.create(daggerMemoryManagerModuleParam));
    this.getDatabaseGpsPointProcessorProvider = DoubleCheck.provider(DaggerMemoryManagerModule_GetDatabaseGpsPointProcessorFactory.create(daggerMemoryManagerModuleParam));
  }

  private QuanetroCounterPresenter injectQuanetroCounterPresenter(
      QuanetroCounterPresenter instance) {
    // Setters run in this order on the given instance; the counter manager and location processor
    // built here are new for each injection.
    QuanetroCounterPresenter_MembersInjector.injectCounterManager(instance, getTariffCounterManager());
    QuanetroCounterPresenter_MembersInjector.injectLocationProcessor(instance, getLocationProcessor());
    // The same GPS point processor that the location processor passed in on the line above already
    // wraps.
    QuanetroCounterPresenter_MembersInjector.injectGpsPointProcessor(instance, getDatabaseGpsPointProcessorProvider.get());
    QuanetroCounterPresenter_MembersInjector.injectTariffManager(instance, DaggerMemoryManagerModule_GetTariffManagerFactory.getTariffManager(daggerMemoryManagerModule));
    // The timer and time source are not cached here; each injection makes its own call to the
    // module.
    QuanetroCounterPresenter_MembersInjector.injectGeneralTimer(instance, DaggerMemoryManagerModule_GetTimerFactory.getTimer(daggerMemoryManagerModule));
    QuanetroCounterPresenter_MembersInjector.injectTimeSource(instance, DaggerMemoryManagerModule_GetTimeSourceFactory.getTimeSource(daggerMemoryManagerModule));
    return instance;
  }

  @Override
  public void inject(QuanetroCounterPresenter quanetroCounterPresenter) {
    injectQuanetroCounterPresenter(quanetroCounterPresenter);
  }

  public static final class Builder {
    private DaggerMemoryManagerModule daggerMemoryManagerModule;

    private Builder() {
    }

    public QuanetroCounterServiceComponent build() {
      if (daggerMemoryManagerModule == null) {
        this.daggerMemoryManagerModule = new DaggerMemoryManagerModule();
      }
      return new DaggerQuanetroCounterServiceComponent(daggerMemoryManagerModule);
    }

    public Builder daggerMemoryManagerModule(DaggerMemoryManagerModule daggerMemoryManagerModule) {
      this.daggerMemoryManagerModule = Objects.requireNonNull(daggerMemoryManagerModule);
      return this;
    }
  }
}
