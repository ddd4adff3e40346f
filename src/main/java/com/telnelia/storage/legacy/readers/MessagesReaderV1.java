/*
 * Reads a JSON array of messages stored under globalKey into a new Messages; when Gson returns
 * null, as it does for a null string, the result stays empty.
 */
package com.telnelia.storage.legacy.readers;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;

import java.util.Collections;

public class MessagesReaderV1 extends AbstractReaderV1<Messages> {

	@Override
	public Messages load(String globalKey) {
		Messages messages = new Messages();
		final String json = MemoryCommunicator.getString(globalKey);
		Message[] rawMessages = gson.fromJson(json, Message[].class);
		if (rawMessages != null) {
			Collections.addAll(messages.getItems(), rawMessages);
		}
		return messages;
	}

}
