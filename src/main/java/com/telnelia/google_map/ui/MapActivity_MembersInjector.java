/*
 * Fills MapActivity's api field: create wraps a MapServiceAPI provider, and each injectMembers
 * call takes one instance from it and passes it to injectApi.
 */
package com.telnelia.google_map.ui;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<MapServiceAPI> apiProvider;

  public MapActivity_MembersInjector(Provider<MapServiceAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<MapServiceAPI> apiProvider) {
    return new MapActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(MapActivity instance, MapServiceAPI api) {
    // Writes the field directly, so it must stay visible within this package.
    instance.api = api;
  }
}
