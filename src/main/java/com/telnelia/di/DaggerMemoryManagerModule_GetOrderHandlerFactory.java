/*
 * Provider of IQuanetroOrderHandler backed by the module's getOrderHandler. Each get() builds a
 * new handler, and with it a new memory communicator and its preferences objects. A null result
 * from the module is turned into a NullPointerException by the static helper.
 */
package com.telnelia.di;

import com.telnelia.quanetro.model.utils.IQuanetroOrderHandler;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetOrderHandlerFactory implements Provider<IQuanetroOrderHandler> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetOrderHandlerFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public IQuanetroOrderHandler get() {
    // No caching: repeated get() calls return distinct handlers.
    return getOrderHandler(module);
  }

  public static DaggerMemoryManagerModule_GetOrderHandlerFactory create(
      DaggerMemoryManagerModule module) {
    return new DaggerMemoryManagerModule_GetOrderHandlerFactory(module);
  }

  public static IQuanetroOrderHandler getOrderHandler(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getOrderHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
