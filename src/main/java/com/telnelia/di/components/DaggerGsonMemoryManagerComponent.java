/*
 * Hands out memory-related objects that all come from one DaggerMemoryManagerModule. The builder
 * supplies that module, or makes a default one, and the constructor wires two DoubleCheck-wrapped
 * providers from it. The getters then read those providers. The shared-preferences provider and
 * the preferences manager are created once per component and reused, while the communicator and
 * PreferencesManager getters build a new object on every call.
 */
package com.telnelia.di.components;

import com.telnelia.di.DaggerMemoryManagerModule;
import com.telnelia.di.DaggerMemoryManagerModule_GetPreferencesManagerFactory;
import com.telnelia.di.DaggerMemoryManagerModule_GetSharedPreferencesProviderFactory;
import com.telnelia.google_map.memory.GsonMemoryCommunicatorInjectable;
import com.telnelia.memory.interfaces.ISharedPreferencesProvider;
import com.telnelia.storage.IPreferencesManager;
import com.telnelia.storage.PreferencesManager;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerGsonMemoryManagerComponent implements GsonMemoryManagerComponent {
  /**
   * Cached for the component's lifetime; only the communicator getter reads it, not
   * getPreferencesManager.
   */
  private Provider<IPreferencesManager> getPreferencesManagerProvider;

  private Provider<ISharedPreferencesProvider> getSharedPreferencesProvider;

  private DaggerGsonMemoryManagerComponent(DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {

    initialize(daggerMemoryManagerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static GsonMemoryManagerComponent create() {
    return new Builder().build();
  }

  /**
   * The two providers do not depend on each other, so their order here is free; DoubleCheck delays
   * each module call until the first get.
   */
  private void initialize(final DaggerMemoryManagerModule daggerMemoryManagerModuleParam) {
    this.getSharedPreferencesProvider = DoubleCheck.provider(DaggerMemoryManagerModule_GetSharedPreferencesProviderFactory.create(daggerMemoryManagerModuleParam));
    this.getPreferencesManagerProvider = DoubleCheck.provider(DaggerMemoryManagerModule_GetPreferencesManagerFactory.create(daggerMemoryManagerModuleParam));
  }

  @Override
  public GsonMemoryCommunicatorInjectable getGsonMemoryCommunicator() {
    // Each call returns a new communicator, but every one receives the same cached preferences
    // provider and manager.
    return new GsonMemoryCommunicatorInjectable(getSharedPreferencesProvider.get(), getPreferencesManagerProvider.get());
  }

  @Override
  public PreferencesManager getPreferencesManager() {
    // Does not go through the module: each call gives a fresh PreferencesManager, separate from
    // the IPreferencesManager cached above.
    return new PreferencesManager();
  }

  @Override
  public ISharedPreferencesProvider getSharedPreferencesProvider() {
    return getSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private DaggerMemoryManagerModule daggerMemoryManagerModule;

    private Builder() {
    }

    public GsonMemoryManagerComponent build() {
      // With no module set, a no-argument module is made here, so create() and builder().build()
      // behave the same.
      if (daggerMemoryManagerModule == null) {
        this.daggerMemoryManagerModule = new DaggerMemoryManagerModule();
      }
      return new DaggerGsonMemoryManagerComponent(daggerMemoryManagerModule);
    }

    public Builder daggerMemoryManagerModule(DaggerMemoryManagerModule daggerMemoryManagerModule) {
      // A null module fails here with NullPointerException, so build only ever sees a real module
      // or none.
      this.daggerMemoryManagerModule = Objects.requireNonNull(daggerMemoryManagerModule);
      return this;
    }
  }
}
