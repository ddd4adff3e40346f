package com.telnelia.memory.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the single key/value table served by CommonContentProvider. KEY is unique, so the
 * provider's replace() overwrites the row of an existing key.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, Common.DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Common.COMMON_TABLE_NAME + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Common.KEY + " TEXT UNIQUE, "
				+ Common.VALUE + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + Common.COMMON_TABLE_NAME);
		onCreate(db);
	}
}
