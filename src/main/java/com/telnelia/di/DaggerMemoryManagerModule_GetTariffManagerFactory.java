/*
 * Provider of TariffManager backed by the module's getTariffManager, which returns
 * TariffManager.getInstance() rather than constructing. Repeated get() calls therefore return
 * whatever that method holds. A null instance makes the static helper throw NullPointerException.
 */
package com.telnelia.di;

import com.telnelia.quanetro.model.tariffs.TariffManager;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetTariffManagerFactory implements Provider<TariffManager> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetTariffManagerFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public TariffManager get() {
    return getTariffManager(module);
  }

  public static DaggerMemoryManagerModule_GetTariffManagerFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetTariffManagerFactory(module);
  }

  public static TariffManager getTariffManager(DaggerMemoryManagerModule instance) {
    // Checked on every call, since the module's result comes from getInstance() and is not stored
    // here.
    return Objects.requireNonNull(instance.getTariffManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
