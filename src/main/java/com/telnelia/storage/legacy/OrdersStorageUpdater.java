/*
 * Binds the generic storage migration to orders by supplying the version key, the current storage
 * and the two legacy readers, with each getter building a new object on every call.
 */
package com.telnelia.storage.legacy;

import com.telnelia.storage.AbstractPersistentStorage;
import com.telnelia.storage.OrdersPersistentStorage;
import com.telnelia.storage.legacy.readers.AbstractReaderV0;
import com.telnelia.storage.legacy.readers.AbstractReaderV1;
import com.telnelia.storage.legacy.readers.OrdersReaderV0;
import com.telnelia.storage.legacy.readers.OrdersReaderV1;
import com.telnelia.storage.model.Orders;

public class OrdersStorageUpdater extends AbstractStorageUpdater<Orders> {

	@Override
	public String getStorageVersionSettingsKey() {
		// update() reads and writes the version here; with a different key it would find nothing,
		// see ABSENT and import the V0 data again.
		return "myOrdersStorageVersion";
	}

	@Override
	public AbstractPersistentStorage<Orders> getPersistentStorage() {
		return new OrdersPersistentStorage();
	}

	@Override
	public AbstractReaderV0<Orders> getReaderV0() {
		return new OrdersReaderV0();
	}

	@Override
	public AbstractReaderV1<Orders> getReaderV1() {
		return new OrdersReaderV1();
	}

}
