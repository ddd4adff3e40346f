/*
 * Binds the generic storage migration to filters by supplying the version key, the current storage
 * and the two legacy readers, with each getter building a new object on every call.
 */
package com.telnelia.storage.legacy;

import com.telnelia.storage.AbstractPersistentStorage;
import com.telnelia.storage.FilterPersistentStorage;
import com.telnelia.storage.legacy.readers.AbstractReaderV0;
import com.telnelia.storage.legacy.readers.AbstractReaderV1;
import com.telnelia.storage.legacy.readers.FilterReaderV0;
import com.telnelia.storage.legacy.readers.FilterReaderV1;
import com.telnelia.storage.model.Filters;

public class FiltersUpdater extends AbstractStorageUpdater<Filters> {

	@Override
	public String getStorageVersionSettingsKey() {
		// update() reads and writes the version here; with a different key it would find nothing,
		// see ABSENT and import the V0 data again.
		return "filterStorageVersion";
	}

	@Override
	public AbstractPersistentStorage<Filters> getPersistentStorage() {
		return new FilterPersistentStorage();
	}

	@Override
	public AbstractReaderV0<Filters> getReaderV0() {
		return new FilterReaderV0();
	}

	@Override
	public AbstractReaderV1<Filters> getReaderV1() {
		return new FilterReaderV1();
	}

}
