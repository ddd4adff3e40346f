/*
 * Provider of IGsonMemoryCommunicator instances backed by the module's getMemoryCommunicator. Each
 * get() builds a new communicator together with its own preferences provider and manager. The
 * static helper throws NullPointerException instead of returning null.
 */
package com.telnelia.di;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetMemoryCommunicatorFactory implements Provider<IGsonMemoryCommunicator> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetMemoryCommunicatorFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public IGsonMemoryCommunicator get() {
    // Passes the stored module to the static helper so both routes share one null check.
    return getMemoryCommunicator(module);
  }

  public static DaggerMemoryManagerModule_GetMemoryCommunicatorFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetMemoryCommunicatorFactory(module);
  }

  /**
   * Usable without a factory instance when only a module is at hand.
   */
  public static IGsonMemoryCommunicator getMemoryCommunicator(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getMemoryCommunicator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
