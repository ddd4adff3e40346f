/*
 * Reads the network settings saved as a JSON string under the given key and turns them into a
 * NetworkSettings object with the inherited gson converter.
 */
package com.telnelia.storage.legacy.readers;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.NetworkSettings;

public class NetworkSettingsReaderV1 extends AbstractReaderV1<NetworkSettings> {

    @Override
    public NetworkSettings load(String key) {
        String jsonString = MemoryCommunicator.getString(key);
        return gson.fromJson(jsonString, NetworkSettings.class);
    }
}
