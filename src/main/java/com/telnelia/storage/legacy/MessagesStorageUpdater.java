/*
 * Binds the generic storage migration to messages by supplying the version key, the current
 * storage and the two legacy readers, with each getter building a new object on every call.
 */
package com.telnelia.storage.legacy;

import com.telnelia.storage.AbstractPersistentStorage;
import com.telnelia.storage.MessagesPersistentStorage;
import com.telnelia.storage.legacy.readers.AbstractReaderV0;
import com.telnelia.storage.legacy.readers.AbstractReaderV1;
import com.telnelia.storage.legacy.readers.MessagesReaderV0;
import com.telnelia.storage.legacy.readers.MessagesReaderV1;
import com.telnelia.storage.model.Messages;

public class MessagesStorageUpdater extends AbstractStorageUpdater<Messages> {

	@Override
	public String getStorageVersionSettingsKey() {
		// update() reads and writes the version here; with a different key it would find nothing,
		// see ABSENT and import the V0 data again.
		return "messagesStorageVersion";
	}

	@Override
	public AbstractPersistentStorage<Messages> getPersistentStorage() {
		return new MessagesPersistentStorage();
	}

	@Override
	public AbstractReaderV0<Messages> getReaderV0() {
		return new MessagesReaderV0();
	}

	@Override
	public AbstractReaderV1<Messages> getReaderV1() {
		return new MessagesReaderV1();
	}

}
