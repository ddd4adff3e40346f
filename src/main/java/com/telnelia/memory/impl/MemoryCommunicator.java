package com.telnelia.memory.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

/**
 * Memory storage system. Stores values in shared preferences and also reads
 * values kept in the common database.
 */
public class MemoryCommunicator {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = MemoryCommunicator.class.getSimpleName();
	@SuppressWarnings("unused")
	private static final String APP_NAME;
	private static final SharedPreferences sharedPreferences;
	/**
	 * One editor is shared by all setters, so each commit(sync) flushes every pending change, not
	 * only the caller's.
	 */
	private static final SharedPreferences.Editor editor;

	static {
		Application applicationContext = MTCAApplication.getApplication();
		APP_NAME = applicationContext.getString(R.string.app_name);
		sharedPreferences = applicationContext.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	/**
	 * Save changes to storage
	 * 
	 * @param sync - use syncronouse commitment (commit instead of apply)
	 */
	private static void commit(boolean sync) {
		// commit() writes before returning; apply() writes in the background.
		if (sync)
			editor.commit();
		else
			editor.apply();
	}

	/**
	 * Check if key-value exist in storage
	 * 
	 * @return status of storage
	 */
	public static boolean contains(String key) {
		// A key counts as stored in the DB only when its value is non-empty.
		return sharedPreferences.contains(key) || storedInDB(key);
	}

	/**
	 * Gets boolean
	 * 
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	/**
	 * Gets boolean
	 * 
	 * @param defaultValue - returns defaultValue field instead of crash if given key doesn't exist
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static boolean getBoolean(String key, boolean defaultValue) {
		// Preferences are checked before the DB.
		if (sharedPreferences.contains(key))
			return sharedPreferences.getBoolean(key, defaultValue);

		final boolean retval;
		if (storedInDB(key)) {
			// Only "true", in any letter case, parses to true. The value is then copied into
			// preferences so later reads skip the DB.
			retval = Boolean.parseBoolean(new DatabaseFactory(MTCAApplication.getApplication()).getValueByKey(key));
			set(key, retval);
		} else {
			retval = defaultValue;
		}
		return retval;
	}

	/**
	 * Gets float
	 * 
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static float getFloat(String key) {
		return getFloat(key, 0);
	}

	/**
	 * Gets float
	 * 
	 * @param defaultValue - returns defaultValue field instead of crash if given key doesn't exist
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static float getFloat(String key, float defaultValue) {
		float retval = defaultValue;
		if (sharedPreferences.contains(key)) {
			try {
				return sharedPreferences.getFloat(key, defaultValue);
			} catch (ClassCastException e) {
				try {
					retval = Utils.parseFloat(sharedPreferences.getString(key, "0"), 0);
					//set and retrieve again
					Log.e(LOG_TAG, "getFloat, but stored as String, key = " + key);
					remove(key);
					set(key, retval);
				} catch (ClassCastException ignore) {
				}
			}
		}

		// Reached when the key is absent or not stored as a float. A non-empty DB value then
		// overrides retval and is copied into preferences.
		if (storedInDB(key)) {
			retval = Utils.parseFloat(new DatabaseFactory(MTCAApplication.getApplication()).getValueByKey(key), defaultValue);
			set(key, retval);
		}
		return retval;
	}

	/**
	 * Gets int
	 * 
	 * @param defaultValue - returns defaultValue field instead of crash if given key doesn't exist
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static int getInt(String key, int defaultValue) {
		int retval = defaultValue;
		if (sharedPreferences.contains(key)) {
			try {
				return sharedPreferences.getInt(key, defaultValue);
			} catch (ClassCastException e) {
				try {
					retval = Utils.parseInt(sharedPreferences.getString(key, "0"), 0);
					//set and retrieve again
					Log.e(LOG_TAG, "getInt, but stored as String, key = " + key);
					remove(key);
					set(key, retval);
				} catch (ClassCastException ignore) {
				}
			}
		}

		if (storedInDB(key)) {
			retval = Utils.parseInt(new DatabaseFactory(MTCAApplication.getApplication()).getValueByKey(key), defaultValue);
			set(key, retval);
		}
		return retval;
	}

	/**
	 * Gets int
	 * 
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static int getInt(String key) {
		return getInt(key, 0);
	}

	/**
	 * Gets string
	 * 
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static String getString(String key) {
		return getString(key, "");
	}

	/**
	 * Gets string
	 * 
	 * @param defaultValue - returns defaultValue field instead of crash if given key doesn't exist
	 * @param key - from table Keys keys to extract data
	 * @return retrieves stored data
	 */
	public static String getString(String key, String defaultValue) {

		String retval = defaultValue;
		if (sharedPreferences.contains(key)) {
			try {
				return sharedPreferences.getString(key, defaultValue);
			} catch (ClassCastException e) {

				String intValue = defaultValue;
				try {
					intValue = Integer.toString(sharedPreferences.getInt(key, Utils.parseInt(defaultValue, 0)));
					Log.e(LOG_TAG, "getString, but stored as Int, key = " + key);
					remove(key);
					set(key, intValue);
				} catch (ClassCastException ignore) {
				}
				retval = intValue;
				try {
					String tmp = Float.toString(sharedPreferences.getFloat(key, Utils.parseFloat(defaultValue, 0)));
					retval = tmp;
					//set and retrieve again
					Log.e(LOG_TAG, "getString, but stored as Float, key = " + key);
					remove(key);
					set(key, tmp);
				} catch (ClassCastException ignore) {
				}
			}
		}

		// A non-empty DB value replaces retval and is copied into preferences.
		if (storedInDB(key)) {
			retval = new DatabaseFactory(MTCAApplication.getApplication()).getValueByKey(key);
			set(key, retval);
		}
		return retval;
	}

	/**
	 * Notify certain observers about change of stored data. For further data reading
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 */
	private static void notifyObservers(String key) {
		// Without a preferences manager the change is still stored, but no observer is told.
		if (NetService.getPreferencesManager() != null)
		NetService.getPreferencesManager().getSettingsObserver().onNext(key);
	}

	/**
	 * Removes data from storage
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param sync -use syncronouse commitment (commit instead of apply)
	 */
	public static void remove(String key, boolean sync) {
		// Unlike set, removing a key notifies no observers.
		editor.remove(key);
		commit(sync);
	}

	/**
	 * Stores boolean in memory storage
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 * @param sync -use syncronouse commitment (commit instead of apply)
	 */
	public static void set(String key, boolean value, boolean sync) {
		editor.putBoolean(key, value);
		commit(sync);
		notifyObservers(key);
	}

	/**
	 * Stores boolean in memory storage
	 * 
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 */
	public static void set(String key, boolean value) {
		set(key, value, false);
	}

	/**
	 * Stores float in memory storage
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 * @param sync -use syncronouse commitment (commit instead of apply)
	 */
	public static void set(String key, float value, boolean sync) {
		editor.putFloat(key, value);
		commit(sync);
		notifyObservers(key);
	}

	/**
	 * Stores float in memory storage
	 * 
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 */
	public static void set(String key, float value) {
		set(key, value, false);
	}

	/**
	 * Stores int in memory storage
	 * 
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 * @param sync -use syncronouse commitment (commit instead of apply)
	 */
	public static void set(String key, int value, boolean sync) {
		editor.putInt(key, value);
		commit(sync);
		notifyObservers(key);
	}

	/**
	 * Stores int in memory storage
	 * 
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 */
	public static void set(String key, int value) {
		set(key, value, false);
	}

	/**
	 * Stores string in memory storage
	 * 
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 * @param sync -use syncronouse commitment (commit instead of apply)
	 */
	public static void set(String key, String value, boolean sync) {
		editor.putString(key, value);
		commit(sync);
		notifyObservers(key);
	}

	/**
	 * Stores string in memory storage
	 * 
	 * 
	 * @param key - from table Keys keys to retrieve data by
	 * @param value -data to store
	 */
	public static void set(String key, String value) {
		set(key, value, false);
	}

	/**
	 * This commits synchronously, whereas set without sync applies in the background.
	 */
	public static void remove(String key) {
		remove(key, true);
	}

	/**
	 * Runs a query on every call, so a getter that reaches the DB queries twice: once here and
	 * once to read the value. An empty stored value counts as absent.
	 */
	private static boolean storedInDB(String key) {
		DatabaseFactory databaseFactory = new DatabaseFactory(MTCAApplication.getApplication());
		String value = databaseFactory.getValueByKey(key);
		return !TextUtils.isEmpty(value);
	}
}
