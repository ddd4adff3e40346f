/*
 * Provider of IMessageLoader that delegates to the module's getMessageLoader, which creates a new
 * FileMessageLoader on every call. The static helper turns a null result into a
 * NullPointerException with a fixed message, so get() never returns null.
 */
package com.telnelia.di;

import com.telnelia.storage.startdialog.IMessageLoader;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerMemoryManagerModule_GetMessageLoaderFactory implements Provider<IMessageLoader> {
  private final DaggerMemoryManagerModule module;

  public DaggerMemoryManagerModule_GetMessageLoaderFactory(DaggerMemoryManagerModule module) {
    this.module = module;
  }

  @Override
  public IMessageLoader get() {
    return getMessageLoader(module);
  }

  public static DaggerMemoryManagerModule_GetMessageLoaderFactory create(
      DaggerMemoryManagerModule module) {
    // Builds a new factory per call; the module reference is the only state it keeps.
    return new DaggerMemoryManagerModule_GetMessageLoaderFactory(module);
  }

  public static IMessageLoader getMessageLoader(DaggerMemoryManagerModule instance) {
    return Objects.requireNonNull(instance.getMessageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
