/*
 * Binds the generic storage migration to network settings by supplying the version key, the
 * current storage and the two legacy readers, with each getter building a new object on every
 * call.
 */
package com.telnelia.storage.legacy;

import com.telnelia.network.NetworkSettings;
import com.telnelia.storage.AbstractPersistentStorage;
import com.telnelia.storage.NetworkSettingsPersistentStorage;
import com.telnelia.storage.legacy.readers.AbstractReaderV0;
import com.telnelia.storage.legacy.readers.AbstractReaderV1;
import com.telnelia.storage.legacy.readers.NetworkSettingsReaderV0;
import com.telnelia.storage.legacy.readers.NetworkSettingsReaderV1;

public class NetworkSettingsUpdater extends AbstractStorageUpdater<NetworkSettings> {

	@Override
	public String getStorageVersionSettingsKey() {
		// update() reads and writes the version here; with a different key it would find nothing,
		// see ABSENT and import the V0 data again, overwriting the current settings.
		return "networkSettingsVersion";
	}

	@Override
	public AbstractPersistentStorage<NetworkSettings> getPersistentStorage() {
		return new NetworkSettingsPersistentStorage();
	}

	@Override
	public AbstractReaderV0<NetworkSettings> getReaderV0() {
		return new NetworkSettingsReaderV0();
	}

	@Override
	public AbstractReaderV1<NetworkSettings> getReaderV1() {
		return new NetworkSettingsReaderV1();
	}

}
