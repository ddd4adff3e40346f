/*
 * Constants shared by the key/value content provider and its client: file and table names, the
 * authority taken from the provider's class name, the URI, the MIME type and the columns.
 */
package com.telnelia.memory.impl;

import android.net.Uri;

@SuppressWarnings("WeakerAccess")
public class Common {
	public static final String DATABASE_NAME = "common_evos.sqlite";
	public static final String COMMON_TABLE_NAME = "common";
	public static final String AUTHORITY = CommonContentProvider.class.getName();
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/common");
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.notes";
	public static final String VALUE = "value";
	/**
	 * KEY is declared below, but as a compile-time constant it is already set when this array is
	 * built.
	 */
	public static final String[] projection = new String[] {
		Common.KEY,
		Common.VALUE
	};
	public static final String KEY = "key";
}
