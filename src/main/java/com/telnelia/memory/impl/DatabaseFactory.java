/*
 * Reads and deletes single key/value rows of the common table through the content resolver,
 * passing the key as a bound selection argument.
 */
package com.telnelia.memory.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

public class DatabaseFactory {
	private final ContentResolver contentResolver;

	public DatabaseFactory(Context context) {
		contentResolver = context.getContentResolver();
	}

	public void deleteKeyValuePair(String key) {
		contentResolver.delete(Common.CONTENT_URI, Common.KEY + " = ? ", new String[] { key });
	}

	public String getValueByKey(String key) {
		String value = null;
		Cursor cursor = contentResolver.query(Common.CONTENT_URI, Common.projection, Common.KEY + " = ? ", new String[] { key }, null);
		// An empty string stands for a missing cursor, no matching row or a null value alike, so
		// callers cannot tell a missing key from a stored empty value; with several matches the
		// first row wins.
		if (cursor == null)
			return "";
		try {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				value = cursor.getString(cursor.getColumnIndex(Common.VALUE));
			}
		} finally {
			cursor.close();
		}
		return value == null ? "" : value;
	}
}
