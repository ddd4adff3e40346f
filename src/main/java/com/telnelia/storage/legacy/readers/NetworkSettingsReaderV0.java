/*
 * Rebuilds NetworkSettings from separate legacy keys: up to three addresses, the current address
 * index, port, login and password.
 */
package com.telnelia.storage.legacy.readers;

import android.text.TextUtils;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.NetworkSettings;

public class NetworkSettingsReaderV0 extends AbstractReaderV0<NetworkSettings> {

	@Override
	public NetworkSettings load(String globalKey) {
		NetworkSettings settings = new NetworkSettings();
		
		// old implementation have only 3 ip address
		String[] ipAddresses = new String[3];
		// Keys ip1 to ip3 fill slots 0 to 2, and an empty address leaves its slot null.
		for (int i = 1; i < 4; ++i) {
			final String address = MemoryCommunicator.getString("ip" + i);
			if (!TextUtils.isEmpty(address))
				ipAddresses[i - 1] = address;
		}
		settings.setIpAddresses(ipAddresses);
		// The stored index counts from 1: a stored 2 becomes 1, and a missing value becomes 0 - 1
		// = -1.
		settings.setCurrentIPIndex(MemoryCommunicator.getInt("currentIP", 0) - 1);
		settings.setPort(MemoryCommunicator.getInt("port", 0));
		settings.setLogin(MemoryCommunicator.getInt("login", 0));
		settings.setPassword(MemoryCommunicator.getString("password"));
		
		return settings;
	}

}
