/*
 * Dagger provider that hands out the Context held by ContextModule; it throws instead of ever
 * returning a null Context.
 */
package com.telnelia.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each get() asks the module for the context again; DaggerMapServiceComponent caches the first one.
 */
public final class ContextModule_GetContexFactory implements Provider<Context> {
  private final ContextModule module;

  public ContextModule_GetContexFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContex(module);
  }

  /**
   * Gives the same result as calling the constructor directly, so either can be used to build the
   * provider.
   */
  public static ContextModule_GetContexFactory create(ContextModule module) {
    return new ContextModule_GetContexFactory(module);
  }

  public static Context getContex(ContextModule instance) {
    // If the module's getContex returns null, requireNonNull throws a NullPointerException with
    // this message, so injected code never receives null.
    return Objects.requireNonNull(instance.getContex(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
