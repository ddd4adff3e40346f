package com.telnelia.quanetro.model.tariffs;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;

import g.a.a_2;

/**
 * get() builds a new TariffCounterManager on every call. It takes the manager and communicator
 * from the two fields' get() at that moment, and nothing is cached here.
 */
public final class TariffCounterManager_Factory
        implements a_2 {
    private final a_2<TariffManager> tariffManagerProvider;
    private final a_2<IGsonMemoryCommunicator> communicatorProvider;

    public TariffCounterManager_Factory(a_2<TariffManager> manager_Provider,
            a_2<IGsonMemoryCommunicator> communicatorProvider) {
        this.tariffManagerProvider = manager_Provider;
        this.communicatorProvider = communicatorProvider;
    }

    @Override
    public TariffCounterManager get() {
        return new TariffCounterManager(tariffManagerProvider.get(), communicatorProvider.get());
    }

    public static TariffCounterManager_Factory create(a_2<TariffManager> manager_Provider,
            a_2<IGsonMemoryCommunicator> communicatorProvider) {
        return new TariffCounterManager_Factory(manager_Provider, communicatorProvider);
    }

    /**
     * Uses the given objects directly, without the fields.
     */
    public static TariffCounterManager newInstance(TariffManager tariffManager,
            IGsonMemoryCommunicator communicator) {
        return new TariffCounterManager(tariffManager, communicator);
    }
}
