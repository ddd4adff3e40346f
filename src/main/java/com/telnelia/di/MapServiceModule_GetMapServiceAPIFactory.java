package com.telnelia.di;

import android.content.Context;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;

import g.a.a_2;

import java.util.Objects;

/**
 * On each get() the context is fetched from contextProvider, then passed to the module.
 */
public final class MapServiceModule_GetMapServiceAPIFactory implements a_2<MapServiceAPI> {
  private final MapServiceModule module;

  private final a_2<Context> contextProvider;

  public MapServiceModule_GetMapServiceAPIFactory(MapServiceModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapServiceAPI get() {
    // So every call builds a new MapServiceAPI with its own HTTP client and cache.
    return getMapServiceAPI(module, contextProvider.get());
  }

  public static MapServiceModule_GetMapServiceAPIFactory create(MapServiceModule module,
      a_2<Context> contextProvider) {
    return new MapServiceModule_GetMapServiceAPIFactory(module, contextProvider);
  }

  public static MapServiceAPI getMapServiceAPI(MapServiceModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.getMapServiceAPI(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
