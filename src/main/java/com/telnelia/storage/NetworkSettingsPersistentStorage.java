/*
 * Persists NetworkSettings as Gson JSON under the key "networkSettings". Unlike the other storages
 * it ignores the DataSubjects argument and returns the network settings observer of NetService's
 * transient storage, which PersistentStorage.load also feeds at startup.
 */
package com.telnelia.storage;

import com.telnelia.network.NetworkSettings;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;

import rx.Observer;

public class NetworkSettingsPersistentStorage extends AbstractPersistentStorage<NetworkSettings> {
    @Override
    public Observer<NetworkSettings> getObserver(DataSubjects dataSubjects) {
        return NetService.getTransientStorage().getNetworkSettingsObserver();
    }

    @Override
    public NetworkSettings deserialize(String value) {
        return gson.fromJson(value, NetworkSettings.class);
    }

    @Override
    public String serialize(NetworkSettings value) {
        return gson.toJson(value);
    }

    @Override
    public String getGlobalKey() {
        return "networkSettings";
    }
}
