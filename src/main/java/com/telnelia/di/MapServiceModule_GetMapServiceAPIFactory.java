/*
 * Provider of MapServiceAPI that combines a MapServiceModule with a Provider of Context. Each
 * get() first asks the context provider for a Context, then has the module build a complete
 * Retrofit stack from it. The static helper rejects a null API with a NullPointerException.
 */
package com.telnelia.di;

import android.content.Context;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;

import javax.inject.Provider;

import java.util.Objects;

public final class MapServiceModule_GetMapServiceAPIFactory implements Provider<MapServiceAPI> {
  private final MapServiceModule module;

  /**
   * Consulted on every get(), so each API instance is built from the Context current at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public MapServiceModule_GetMapServiceAPIFactory(MapServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapServiceAPI get() {
    // Nothing is cached: each call runs the full client setup again.
    return getMapServiceAPI(module, contextProvider.get());
  }

  public static MapServiceModule_GetMapServiceAPIFactory create(MapServiceModule module,
      Provider<Context> contextProvider) {
    return new MapServiceModule_GetMapServiceAPIFactory(module, contextProvider);
  }

  public static MapServiceAPI getMapServiceAPI(MapServiceModule instance, Context context) {
    // Module's result is checked the same way as the other factories here: null becomes
    // NullPointerException.
    return Objects.requireNonNull(instance.getMapServiceAPI(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
