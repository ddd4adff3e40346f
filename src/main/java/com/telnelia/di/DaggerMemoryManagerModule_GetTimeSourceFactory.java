/*
 * Provider of ITimeSource that delegates to the module's getTimeSource, which creates a new
 * TimeSource each time. The static helper turns a null result into a NullPointerException, so
 * get() never returns null.
 */
package com.telnelia.di;

import com.telnelia.util.interfaces.ITimeSource;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetTimeSourceFactory implements Provider<ITimeSource> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetTimeSourceFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public ITimeSource get() {
    // No caching: each get() returns a separate TimeSource.
    return getTimeSource(module);
  }

  public static DaggerMemoryManagerModule_GetTimeSourceFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetTimeSourceFactory(module);
  }

  public static ITimeSource getTimeSource(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getTimeSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
