/*
 * Exposes the single key/value table through a ContentProvider; only the content URI ending in
 * /common matches, and any other URI throws IllegalArgumentException. dbHelper is created in
 * onCreate and the database is opened on each call. Every write notifies observers of the URI, and
 * query registers the same URI on its cursor, so open cursors see changes.
 */
package com.telnelia.memory.impl;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class CommonContentProvider extends ContentProvider {
	private DatabaseHelper dbHelper;
	private static final UriMatcher uriMatcher;
	private static final HashMap<String, String> commonProjectionMap;

	private static final int COMMON = 1;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Registers the only pattern; every other URI matches NO_MATCH and reaches the default
		// branches.
		uriMatcher.addURI(Common.AUTHORITY, "common", COMMON);

		// Limits query columns to key and value and passes each through under its own name.
		commonProjectionMap = new HashMap<>();
		commonProjectionMap.put(Common.KEY, Common.KEY);
		commonProjectionMap.put(Common.VALUE, Common.VALUE);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		int count = 0;

		switch (uriMatcher.match(uri)) {
			case COMMON :
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				// A null selection deletes every row in the table.
				count = db.delete(Common.COMMON_TABLE_NAME, selection, selectionArgs);
				break;
			default :
				throw new IllegalArgumentException("Unknown URI " + uri);
		}

		if (getContext() != null)
			getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	/**
	 * This describes the MIME type of all the data in our table. It follows a
	 * standard convention Android expects.
	 */
	@Override
	public String getType(Uri uri)
	{
		switch (uriMatcher.match(uri)) {
			case COMMON :
				return Common.CONTENT_TYPE;

			default :
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues)
	{
		switch (uriMatcher.match(uri)) {
			case COMMON :
				break;
			default :
				throw new IllegalArgumentException("Unknown URI " + uri);
		}

		ContentValues values;
		// Copies the caller's values, or starts from an empty set when they are null.
		if (initialValues != null) {
			values = new ContentValues(initialValues);
		} else {
			values = new ContentValues();
		}

		long rowId;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// replace substitutes for any row that clashes with a uniqueness constraint the table may
		// have, and returns -1 on failure; KEY as the null-column hack lets empty values still
		// form a row.
		rowId = db.replace(Common.COMMON_TABLE_NAME, Common.KEY, values);

		// If the insert succeeded the row ID exists.
		if (rowId > 0) {
			// Example: row id 5 gives the content URI followed by /5.
			Uri aNoteUri = ContentUris.withAppendedId(Common.CONTENT_URI, rowId);
			if (getContext() != null)
				getContext().getContentResolver().notifyChange(aNoteUri, null);
			return aNoteUri;
		}

		// If the insert didn't succeed, then the rowID is <= 0. Throw an
		// exception.
		throw new SQLException("Failed to insert row into " + uri);
	}

	@Override
	public boolean onCreate()
	{
		// Only constructs the helper; the database opens on the first getReadableDatabase or
		// getWritableDatabase call.
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		switch (uriMatcher.match(uri)) {
			case COMMON :
				qb.setTables(Common.COMMON_TABLE_NAME);
				qb.setProjectionMap(commonProjectionMap);
				break;
			default :
				throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Make the query.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// No grouping or having clause; the caller's selection and sort order go straight into the
		// SQL.
		Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		// Tell the cursor what URI to watch, so it knows when its source data
		// changes
		if (getContext() != null)
			c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		int count;
		switch (uriMatcher.match(uri)) {
			case COMMON :
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				// Returns the number of changed rows; observers are notified even when that number
				// is 0.
				count = db.update(Common.COMMON_TABLE_NAME, values, selection, selectionArgs);
				break;
			default :
				throw new IllegalArgumentException("Unknown URI " + uri);
		}

		if (getContext() != null)
			getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
