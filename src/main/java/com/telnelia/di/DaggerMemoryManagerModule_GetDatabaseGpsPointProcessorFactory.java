/*
 * Provider that hands out DatabaseGpsPointProcessor objects by delegating to the module's
 * getDatabaseGpsPointProcessor method. get() goes through the static helper, which rejects a null
 * result. Because the module method uses new, each get() yields a distinct processor.
 */
package com.telnelia.di;

import com.telnelia.quanetro.service.accessors.DatabaseGpsPointProcessor;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetDatabaseGpsPointProcessorFactory implements Provider<DatabaseGpsPointProcessor> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetDatabaseGpsPointProcessorFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public DatabaseGpsPointProcessor get() {
    return getDatabaseGpsPointProcessor(module);
  }

  /**
   * Static alias for the constructor; it adds no caching.
   */
  public static DaggerMemoryManagerModule_GetDatabaseGpsPointProcessorFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetDatabaseGpsPointProcessorFactory(module);
  }

  public static DatabaseGpsPointProcessor getDatabaseGpsPointProcessor(
      DaggerMemoryManagerModule instance) {
    // Objects.requireNonNull throws NullPointerException with this message if the module returns
    // null, so get() never hands out null.
    return Objects.requireNonNull(instance.getDatabaseGpsPointProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
