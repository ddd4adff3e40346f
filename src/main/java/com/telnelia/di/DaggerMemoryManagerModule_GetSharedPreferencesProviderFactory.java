/*
 * Provider of ISharedPreferencesProvider backed by the module's getSharedPreferencesProvider. Each
 * get() creates a new provider bound to the Context from MTCAApplication.getApplication(). The
 * static helper rejects null with a NullPointerException, so callers can rely on a non-null
 * result.
 */
package com.telnelia.di;

import com.telnelia.memory.interfaces.ISharedPreferencesProvider;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetSharedPreferencesProviderFactory implements Provider<ISharedPreferencesProvider> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetSharedPreferencesProviderFactory(
      DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public ISharedPreferencesProvider get() {
    // Each call creates a separate provider object; they share only the application Context.
    return getSharedPreferencesProvider(module);
  }

  public static DaggerMemoryManagerModule_GetSharedPreferencesProviderFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetSharedPreferencesProviderFactory(module);
  }

  public static ISharedPreferencesProvider getSharedPreferencesProvider(
      DaggerMemoryManagerModule instance) {
    // The message names the contract: module methods behind this factory may not return null.
    return Objects.requireNonNull(instance.getSharedPreferencesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
