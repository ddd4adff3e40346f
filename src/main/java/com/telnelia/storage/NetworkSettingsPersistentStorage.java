package com.telnelia.storage;

import com.telnelia.network.NetworkSettings;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;

import k.k_2;

/**
 * The DataSubjects argument is ignored. Network settings go to the transient storage of NetService
 * instead.
 */
public class NetworkSettingsPersistentStorage extends AbstractPersistentStorage<NetworkSettings> {
    @Override
    public k_2<NetworkSettings> getObserver(DataSubjects dataSubjects) {
        return NetService.getTransientStorage().getNetworkSettingsObserver();
    }

    @Override
    public NetworkSettings deserialize(String value) {
        return gson.c(value, NetworkSettings.class);
    }

    @Override
    public String serialize(NetworkSettings value) {
        return gson.h(value);
    }

    @Override
    public String getGlobalKey() {
        return "networkSettings";
    }
}
