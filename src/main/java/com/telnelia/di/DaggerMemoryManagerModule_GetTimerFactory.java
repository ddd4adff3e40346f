/*
 * Provider of java.util.Timer backed by the module's getTimer. Every get() creates a new Timer,
 * which starts its own background thread. The caller owns that timer and must cancel it to end the
 * thread. A null result makes the static helper throw NullPointerException.
 */
package com.telnelia.di;

import javax.inject.Provider;

import java.util.Objects;
import java.util.Timer;

public final class DaggerMemoryManagerModule_GetTimerFactory implements Provider<Timer> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetTimerFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public Timer get() {
    return getTimer(module);
  }

  public static DaggerMemoryManagerModule_GetTimerFactory create(DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetTimerFactory(module);
  }

  public static Timer getTimer(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
