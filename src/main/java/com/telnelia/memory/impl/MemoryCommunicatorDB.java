package com.telnelia.memory.impl;

import com.telnelia.view.MTCAApplication;

/**
 * For DB storage
 */
public class MemoryCommunicatorDB {
	/**
	 * Gets string from the database
	 * 
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data or an empty string if nothing is stored
	 */
	public static String getString(String key) {
		// Reads the DB only; values held in preferences by MemoryCommunicator are not seen here.
		DatabaseFactory databaseFactory = new DatabaseFactory(MTCAApplication.getApplication());
		return databaseFactory.getValueByKey(key);
	}

	/**
	 * Removes data from storage
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 */
	public static void remove(String key) {
		// Deletes only the DB row, so a value already copied into preferences by
		// MemoryCommunicator stays readable there.
		DatabaseFactory databaseFactory = new DatabaseFactory(MTCAApplication.getApplication());
		databaseFactory.deleteKeyValuePair(key);
	}
}
