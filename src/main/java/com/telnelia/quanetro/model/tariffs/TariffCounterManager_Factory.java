/*
 * Provider that builds a new TariffCounterManager from a TariffManager and a memory communicator.
 * Each is fetched from its own provider on every get call, so each call yields a separate manager.
 * create wraps two providers in this factory, and newInstance builds a manager straight from ready
 * objects.
 */
package com.telnelia.quanetro.model.tariffs;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;

import javax.inject.Provider;

public final class TariffCounterManager_Factory
        implements Provider {
    private final Provider<TariffManager> tariffManagerProvider;
    private final Provider<IGsonMemoryCommunicator> communicatorProvider;

    public TariffCounterManager_Factory(Provider<TariffManager> manager_Provider,
            Provider<IGsonMemoryCommunicator> communicatorProvider) {
        this.tariffManagerProvider = manager_Provider;
        this.communicatorProvider = communicatorProvider;
    }

    @Override
    public TariffCounterManager get() {
        return new TariffCounterManager(tariffManagerProvider.get(), communicatorProvider.get());
    }

    public static TariffCounterManager_Factory create(Provider<TariffManager> manager_Provider,
            Provider<IGsonMemoryCommunicator> communicatorProvider) {
        return new TariffCounterManager_Factory(manager_Provider, communicatorProvider);
    }

    public static TariffCounterManager newInstance(TariffManager tariffManager,
            IGsonMemoryCommunicator communicator) {
        return new TariffCounterManager(tariffManager, communicator);
    }
}
