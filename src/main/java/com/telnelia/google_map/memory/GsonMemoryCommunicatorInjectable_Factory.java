/*
 * Builds GsonMemoryCommunicatorInjectable objects from two javax.inject providers. Each get call
 * asks both providers for their current values and constructs a new instance, so nothing is cached
 * and each instance opens its own preferences editor.
 */
package com.telnelia.google_map.memory;

import com.telnelia.memory.interfaces.ISharedPreferencesProvider;
import com.telnelia.storage.IPreferencesManager;

import javax.inject.Provider;

public final class GsonMemoryCommunicatorInjectable_Factory implements Provider<GsonMemoryCommunicatorInjectable> {
    private final Provider<ISharedPreferencesProvider> providerProvider;

    private final Provider<IPreferencesManager> preferencesManagerProvider;

    public GsonMemoryCommunicatorInjectable_Factory(Provider<ISharedPreferencesProvider> providerProvider, Provider<IPreferencesManager> preferencesManagerProvider) {
        this.providerProvider = providerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * A static shortcut that only wraps the two providers; no instance is built until get is
     * called.
     */
    public static GsonMemoryCommunicatorInjectable_Factory create(Provider<ISharedPreferencesProvider> providerProvider, Provider<IPreferencesManager> preferencesManagerProvider) {
        return new GsonMemoryCommunicatorInjectable_Factory(providerProvider, preferencesManagerProvider);
    }

    @Override
    public GsonMemoryCommunicatorInjectable get() {
        return newInstance(providerProvider.get(), preferencesManagerProvider.get());
    }

    /**
     * Calls the constructor directly, for use when both dependencies are already at hand without
     * providers.
     */
    public static GsonMemoryCommunicatorInjectable newInstance(ISharedPreferencesProvider provider, IPreferencesManager preferencesManager) {
        return new GsonMemoryCommunicatorInjectable(provider, preferencesManager);
    }
}
