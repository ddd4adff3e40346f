/*
 * Provider of IPreferencesManager that delegates to the module's getPreferencesManager, which
 * constructs a new PreferencesManager per call. The static helper checks the result with
 * Objects.requireNonNull, so a null from the module surfaces as a NullPointerException here.
 */
package com.telnelia.di;

import com.telnelia.storage.IPreferencesManager;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetPreferencesManagerFactory implements Provider<IPreferencesManager> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetPreferencesManagerFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public IPreferencesManager get() {
    // Each call yields a separate manager; callers needing one shared instance must keep it
    // themselves.
    return getPreferencesManager(module);
  }

  public static DaggerMemoryManagerModule_GetPreferencesManagerFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetPreferencesManagerFactory(module);
  }

  public static IPreferencesManager getPreferencesManager(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getPreferencesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
