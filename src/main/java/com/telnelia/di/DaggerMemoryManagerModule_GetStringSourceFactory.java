/*
 * Provider of IStringSource that delegates to the module's getStringSource, which builds a new
 * MTCAAppStringSource per call. The static helper wraps the call in Objects.requireNonNull, so a
 * null from the module becomes a NullPointerException here.
 */
package com.telnelia.di;

import com.telnelia.util.interfaces.IStringSource;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetStringSourceFactory implements Provider<IStringSource> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetStringSourceFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public IStringSource get() {
    // Fresh object per call; nothing is stored apart from the module.
    return getStringSource(module);
  }

  public static DaggerMemoryManagerModule_GetStringSourceFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetStringSourceFactory(module);
  }

  public static IStringSource getStringSource(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getStringSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
