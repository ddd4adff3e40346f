/*
 * Migrates one kind of stored data to the current format, which is marked by version number 2.
 * update() reads the version number from settings, loads old data through getReaderV1 or
 * getReaderV0, writes it with the storage from getPersistentStorage, and then stores 2 under the
 * key, so every later call returns at once. Subclasses supply the key, the storage and both
 * readers.
 */
package com.telnelia.storage.legacy;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.storage.AbstractPersistentStorage;
import com.telnelia.storage.legacy.readers.AbstractReaderV0;
import com.telnelia.storage.legacy.readers.AbstractReaderV1;

public abstract class AbstractStorageUpdater<T> {

	/**
	 * Version numbers as stored under the settings key; UNKNOWN stands for any stored number not
	 * matched by the others.
	 */
	public enum StorageVersionsEnum{
		ABSENT(-1), 
		V1(1), 
		V2(2), 
		UNKNOWN(Integer.MAX_VALUE); 
		
		private final int versionNumber;
		
		private StorageVersionsEnum(int versionNumber){
			this.versionNumber = versionNumber;
		}

		public int getVersionNumber() {
			return versionNumber;
		}
	}

	public abstract String getStorageVersionSettingsKey();
	public abstract AbstractPersistentStorage<T> getPersistentStorage();
	public abstract AbstractReaderV0<T> getReaderV0();
	public abstract AbstractReaderV1<T> getReaderV1();
	
	/**
	 * A missing key reads as the default -1 and maps to ABSENT; a stored 0 or 3 matches nothing
	 * and maps to UNKNOWN.
	 */
	private StorageVersionsEnum getStorageVersion() {
		int versionNumber = MemoryCommunicator.getInt(getStorageVersionSettingsKey(), StorageVersionsEnum.ABSENT.getVersionNumber());
		
		if (versionNumber == StorageVersionsEnum.ABSENT.getVersionNumber()) {
			return StorageVersionsEnum.ABSENT;
		}
		else if (versionNumber == StorageVersionsEnum.V1.getVersionNumber()) {
			return StorageVersionsEnum.V1;
		}
		else if (versionNumber == StorageVersionsEnum.V2.getVersionNumber()) {
			return StorageVersionsEnum.V2;
		}

		return StorageVersionsEnum.UNKNOWN;
	}
	
	public void update() {
		AbstractPersistentStorage<T> persistentStorage = getPersistentStorage();
		
		StorageVersionsEnum version = getStorageVersion();
		
		switch (version) {
		case V2:
			//no need to update
			return;
		
		case V1:
			//load version 1 data
			T storageData = getReaderV1().load(getPersistentStorage().getGlobalKey());

			//write data to current storage
			persistentStorage.write(storageData);			
			break;

		case ABSENT:
			//load version 0 data
			storageData = getReaderV0().load(getPersistentStorage().getGlobalKey());
			
			//write data to current storage
			persistentStorage.write(storageData);
			
		// ABSENT falls through to here after its write, and UNKNOWN writes no data; both still
		// reach the version write below.
		case UNKNOWN:
		default:
			break;
		}
		
		//write to storage new data version
		MemoryCommunicator.set(getStorageVersionSettingsKey(), StorageVersionsEnum.V2.getVersionNumber());	
	}

	
}
