/*
 * Rebuilds Messages from the oldest format, where globalKey itself is a separator-joined list of
 * tags and each tag names a database record that holds one message.
 */
package com.telnelia.storage.legacy.readers;

import android.text.TextUtils;

import com.telnelia.memory.impl.MemoryCommunicatorDB;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;

import java.util.ArrayList;

public class MessagesReaderV0 extends AbstractReaderV0<Messages> {

	@Override
	public Messages load(String globalKey) {
		Messages messages = new Messages();
		
		if (TextUtils.isEmpty(globalKey))
			return messages;

		ArrayList<Message> messageList = messages.getItems();

		// globalKey is split directly, not through split(), so its first character is kept.
		String[] messagesTags = compiledSeparatorPattern.split(globalKey);

		for (String tag : messagesTags) {
			// value stored under tag: is_delivered ¸ datetime ¸ message

			final String lot = MemoryCommunicatorDB.getString(tag);
			// Records go through split() and so must start with a separator; an empty record gives
			// null and is skipped.
			String[] mParts = split(lot);
			if (mParts == null)
				continue;

			Message message = new Message();

			message.setIsDelivered(Boolean.parseBoolean(mParts[0]));
			try {
				// A missing date becomes an empty string, which the formatter rejects, so the date
				// stays unset just as it does for a malformed one.
				message.setDateLong(dateTimeFormatter.parseDateTime(mParts.length > 1 ? mParts[1] : "").getMillis());
			} catch (IllegalArgumentException iae) {
				// ignore date if invalid pattern
			}
			message.setText(mParts.length > 2 ? mParts[2] : "");

			messageList.add(message);
		}
		
		return messages;
	}

}
