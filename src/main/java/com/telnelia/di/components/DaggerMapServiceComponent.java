/*
 * Supplies a MapServiceAPI to a MapActivity or a SmallMapFragment through member injection. The
 * context provider from ContextModule is passed into the MapServiceModule factory, so the API is
 * built from this component's context. Both providers cache, so every activity and fragment
 * injected by one component gets the same API instance, while a new component makes a new one.
 * Callers pass an already created object to init, which sets its api member in place.
 */
package com.telnelia.di.components;

import android.content.Context;

import com.telnelia.di.ContextModule;
import com.telnelia.di.ContextModule_GetContexFactory;
import com.telnelia.di.MapServiceModule;
import com.telnelia.di.MapServiceModule_GetMapServiceAPIFactory;
import com.telnelia.google_map.google_apis.http.MapServiceAPI;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.ui.MapActivity_MembersInjector;
import com.telnelia.view.SmallMapFragment;
import com.telnelia.view.SmallMapFragment_MembersInjector;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerMapServiceComponent implements MapServiceComponent {
  /**
   * Cached context, used only as an input to the API provider.
   */
  private Provider<Context> getContexProvider;

  private Provider<MapServiceAPI> getMapServiceAPIProvider;

  private DaggerMapServiceComponent(ContextModule contextModuleParam, MapServiceModule mapServiceModuleParam) {

    initialize(contextModuleParam, mapServiceModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static MapServiceComponent create() {
    return new Builder().build();
  }

  private void initialize(final ContextModule contextModuleParam,
      final MapServiceModule mapServiceModuleParam) {
    // Must be assigned before the next line, which hands this provider to the API factory; in the
    // other order that factory would get null.
    this.getContexProvider = DoubleCheck.provider(ContextModule_GetContexFactory.create(contextModuleParam));
    this.getMapServiceAPIProvider = DoubleCheck.provider(MapServiceModule_GetMapServiceAPIFactory.create(mapServiceModuleParam, getContexProvider));
  }

  private MapActivity injectMapActivity(MapActivity instance) {
    // The API object is first built on the first injection, not when the component is constructed.
    MapActivity_MembersInjector.injectApi(instance, getMapServiceAPIProvider.get());
    return instance;
  }

  private SmallMapFragment injectSmallMapFragment(SmallMapFragment instance) {
    SmallMapFragment_MembersInjector.injectApi(instance, getMapServiceAPIProvider.get());
    return instance;
  }

  @Override
  public void init(MapActivity mapActivity) {
    injectMapActivity(mapActivity);
  }

  @Override
  public void init(SmallMapFragment smallMapFragment) {
    injectSmallMapFragment(smallMapFragment);
  }

  public static final class Builder {
    private ContextModule contextModule;

    private MapServiceModule mapServiceModule;

    private Builder() {
    }

    public MapServiceComponent build() {
      // Unset modules get no-argument defaults; what context the default ContextModule yields
      // depends on that module.
      if (contextModule == null) {
        this.contextModule = new ContextModule();
      }
      if (mapServiceModule == null) {
        this.mapServiceModule = new MapServiceModule();
      }
      return new DaggerMapServiceComponent(contextModule, mapServiceModule);
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Objects.requireNonNull(contextModule);
      return this;
    }

    public Builder mapServiceModule(MapServiceModule mapServiceModule) {
      this.mapServiceModule = Objects.requireNonNull(mapServiceModule);
      return this;
    }
  }
}
